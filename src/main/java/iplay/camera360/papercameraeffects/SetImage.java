/*
 * Screen that stacks a chosen frame overlay on a photo read from the file path passed in the
 * launch intent, fades the overlay with a slider and exports the result. onCreate wires the views
 * and listeners, reads KEY_PATH and calls setimage(0); each gallery tap calls setimage again,
 * which rebuilds both bitmaps and puts the photo in the lower view and the overlay in the upper
 * one. Share and save both take the two views' drawing caches and draw the photo first, then the
 * overlay, onto one canvas before writing a JPEG into a folder under external storage. Edit passes
 * the same caches to EditClass through static fields. After a save succeeds, the dialog's button
 * loads an interstitial ad, and onReceiveAd shows it once it is ready.
 */
package iplay.camera360.papercameraeffects;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Shows the photo at KEY_PATH (imageresultown) with a frame overlay from mFrameIds (imageResult)
 * on top, and lets the user fade the overlay, share, save or edit the combined image.
 */
public class SetImage extends Activity  implements ViewSwitcher.ViewFactory,View.OnTouchListener,AdListener{
	Context context;
	int downX;    
	int upX;
	boolean continueBGMusic;
	ImageView share;
	ImageView save;
	ImageView edit;
	ImageView fb;
	ImageView imageResult;
	ImageView imageresultown;
	String imageName;
	private String path;
	private Gallery gallery;
	private SeekBar seekBar;

	/**
	 * Created at the end of onCreate; Showspopup's button starts loading it, and onReceiveAd shows
	 * it.
	 */
	InterstitialAd interstitialAds=null;
	/**
	 * Position in mFrameIds of the overlay on screen, updated by each gallery tap.
	 */
	int curIndex=0;
	
	/**
	 * decodedPhoto and squarePhoto hold the latest decode and square scale made by
	 * ProcessingBitmapown.
	 */
	Bitmap decodedPhoto=null;
	Bitmap squarePhoto=null;
	Bitmap frameBitmap=null;

	/**
	 * Shared output of both Processing methods; in setimage the frame call runs second, so this
	 * field ends up holding the frame copy, not the photo copy.
	 */
	Bitmap newBitmap=null;
	
	/**
	 * Full-size overlays in gallery order; gallery position i loads entry i, and the screen opens
	 * with entry 0.
	 */
	final Integer[] mFrameIds={R.drawable.one,
			R.drawable.eight,
			R.drawable.two,
			R.drawable.nine,
			R.drawable.three,
			R.drawable.ten,
			R.drawable.four,
			R.drawable.eleven,
			R.drawable.five,
			R.drawable.twelve,
			R.drawable.six,
			R.drawable.thirteen,
			R.drawable.seven,
			R.drawable.forteen,
			R.drawable.fivteen,
			R.drawable.sixteen,
			R.drawable.seventeen,
			R.drawable.eighteen,
			R.drawable.ninteen,
			R.drawable.twenty,
			R.drawable.twentyone,
			R.drawable.twentytwo,
			R.drawable.twentythree,
			R.drawable.twentyfour,
			R.drawable.twentyfive
	};	

	/**
	 * Must stay index-aligned with mFrameIds: the gallery shows entry i of this array, but a tap
	 * loads entry i of mFrameIds. getCount uses mFrameIds.length, so this array must be at least
	 * as long.
	 */
	final Integer[] mGalleryThumbIds={R.drawable.onehun,
			R.drawable.eighthun,
			R.drawable.twohun,
			R.drawable.ninehun,
			R.drawable.threehun,
			R.drawable.tenhun,
			R.drawable.fourhun,
			R.drawable.elevenhun,
			R.drawable.fivehun,
			R.drawable.twelvehun,
			R.drawable.sixhun,
			R.drawable.thirteenhun,
			R.drawable.sevenhun,
			R.drawable.fourteenhun,
			R.drawable.fifteenhun,
			R.drawable.sixteenhun,
			R.drawable.seventeenhun,
			R.drawable.eighteenhun,
			R.drawable.ninteenhun,
			R.drawable.twentyhun,
			R.drawable.twentyonehun,
			R.drawable.twentytwohun,
			R.drawable.twentythreehun,
			R.drawable.twentyfourhun,
			R.drawable.twentyfivehun};
	
	

	/**
	 * Last slider value, 0 to 255, which is also the overlay alpha.
	 */
	int progress=0;  
	/**
	 * Kept in a field so the dialog's own button can dismiss it.
	 */
	protected Dialog alertDialog1;
	private EasyTracker easytracker = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, otherwise Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setimage);
		easytracker=EasyTracker.getInstance(this);
		
		// Every button sends this same analytics event, with the same labels, as the screen's
		// creation.
		easytracker.send(MapBuilder.createEvent("track_event_test",
                "Start_button_pressed",     
                "Track_event", null).build());
		share=(ImageView)findViewById(R.id.share);
		fb=(ImageView)findViewById(R.id.fb);
		imageResult=(ImageView)findViewById(R.id.result);
		imageresultown=(ImageView)findViewById(R.id.resultown);
		edit=(ImageView)findViewById(R.id.edit);
		save=(ImageView)findViewById(R.id.save);
		gallery=(Gallery)findViewById(R.id.gallery1);
		
		// k sets both the initial gallery selection and curIndex to 0, matching the setimage(0)
		// call below.
		int k=0;
		
		curIndex=k;
		
		seekBar = (SeekBar) findViewById(R.id.seekBar1);
		// The range 0 to 255 matches ImageView.setAlpha(int); the slider listener is attached only
		// later, so the starting alpha of 128 (about half) is applied directly here.
		seekBar.setMax(255);     
		seekBar.setProgress(128);
		imageResult.setAlpha(128);
		
		fb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				easytracker.send(MapBuilder.createEvent("track_event_test",
		                "Start_button_pressed",     
		                "Track_event", null).build());
				
				// Store page link built from this app's package name.
				String urlToShare = "https://play.google.com/store/apps/details?id="+getPackageName();
			      try
			      {
			        Intent intent = new Intent();
			        
			        // Explicit component of the native sharing app; if it is not installed,
			        // startActivity throws and the catch opens the web sharer instead.
			        intent.setClassName("com.facebook.katana", "com.facebook.katana.activity.composer.ImplicitShareIntentHandler");
			        intent.setAction(Intent.ACTION_SEND);       
			        intent.setType("image/*");
			        intent.putExtra(Intent.EXTRA_TEXT, urlToShare);
			        startActivity(intent);
			      }
			      catch (Exception e)
			      {
			        // Native Facebook app not available: fall back to the web sharer
			        String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + urlToShare;
			        Intent sharerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
			        startActivity(sharerIntent);
			      }
				
			}
		});
		

		share.setOnClickListener(new View.OnClickListener() {


			private File myImage;
			@Override
			public void onClick(View v) {
				easytracker.send(MapBuilder.createEvent("track_event_test",
		                "Start_button_pressed",     
		                "Track_event", null).build());
				// Drawing caches give each view's rendered content as a bitmap, photo and overlay
				// separately.
				imageResult.setDrawingCacheEnabled(true);
				imageresultown.setDrawingCacheEnabled(true);

				Bitmap bitmap = imageResult.getDrawingCache();
				Bitmap bitmapown = imageresultown.getDrawingCache();
				
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
			
				int height = metrics.heightPixels;
				int width = metrics.widthPixels;			
				// Output config follows the overlay cache and falls back to ARGB_8888 when the
				// cache reports none.
				Bitmap.Config config = bitmap.getConfig();
				if(config == null){
					config = Bitmap.Config.ARGB_8888;
				}
				// Canvas is the full screen size in pixels (e.g. 1080x1920), and both caches are
				// drawn at the top-left corner at their own size, so any area outside the views
				// keeps the new bitmap's initial pixels.
				Bitmap newBitmap=Bitmap.createBitmap(width, height, config);
				
				Canvas newCanvas = new Canvas(newBitmap);
				// Photo goes down first and the overlay second, so the overlay ends up on top.
				newCanvas.drawBitmap(bitmapown, 0, 0, null);
				newCanvas.drawBitmap(bitmap, 0, 0, null);
				
				try{
					// Folder is the external storage root with the string resource appended
					// directly, so that resource supplies the leading separator.
					File storagePath = new File(Environment.getExternalStorageDirectory() + getResources().getString(R.string.flodername));

					storagePath.mkdirs();

					// The millisecond timestamp gives each share a new file name.
					imageName = Long.toString(System.currentTimeMillis()) +".jpg";

					myImage = new File(storagePath,imageName);

					FileOutputStream out = new FileOutputStream(myImage);
					newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
					out.close();
					// Also registers a copy with the media store so gallery apps list it; the
					// share itself uses the file Uri below.
					MediaStore.Images.Media.insertImage(getContentResolver(), myImage.getAbsolutePath(), myImage.getName(), myImage.getName());
					Uri uri=Uri.fromFile(myImage);

				 
				 
						try
						{ 	Intent intent = new Intent(Intent.ACTION_SEND);
						intent.addCategory(Intent.CATEGORY_DEFAULT);
						intent.setType("image/*");
						// Message text is a recommendation plus the store link; the subject is the
						// saved file's path.
						String sAux = "\nLet me recommend you this application\n\n";
						sAux = sAux + "https://play.google.com/store/apps/details?id=" +getPackageName()+ "\n\n";
						intent.putExtra(Intent.EXTRA_TEXT, sAux);
						intent.putExtra(Intent.EXTRA_STREAM, uri);
						intent.putExtra(Intent.EXTRA_SUBJECT, myImage.toString());
						// Chooser lets the user pick the target app; if this fails, the JPEG has
						// already been written and only the share is lost.
						startActivity(Intent.createChooser(intent, "Share via"));
						}catch(Exception e){
							Toast.makeText(SetImage.this, "Could not share", Toast.LENGTH_SHORT).show();
						}
				}catch(Exception e){
					// Any failure creating the folder or writing the file ends the share with a notice.
					Toast.makeText(SetImage.this, "Image not saved", Toast.LENGTH_SHORT).show();
					return;
				}
				
			}
		});		
		
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {         

            @Override         
            public void onStopTrackingTouch(SeekBar seekBar) {         

            }         

            @Override         
            public void onStartTrackingTouch(SeekBar seekBar) {         

            }         

            @Override         
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {         
                    progress=progresValue;
                    // Runs for drags and for programmatic changes alike, so the overlay alpha
                    // always tracks the slider.
                    imageResult.setAlpha(progress);

            }         
    });  
		

		
		// Must be read before setimage(0) below, because setimage does nothing while path is null.
		path=getIntent().getStringExtra("KEY_PATH");
		
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setSelection(k);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				curIndex= position;
				// Every tap decodes the photo file again as well as the chosen overlay.
				setimage(curIndex);
			}
		});
 

	setimage(0);
		
	edit.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			easytracker.send(MapBuilder.createEvent("track_event_test",
	                "Start_button_pressed",     
	                "Track_event", null).build());
			
			imageResult.setDrawingCacheEnabled(true);
			imageresultown.setDrawingCacheEnabled(true);
			Bitmap bitmap = imageResult.getDrawingCache();
			Bitmap bitmapown = imageresultown.getDrawingCache();	
			// EditClass gets the on-screen bitmaps through these static fields and the same photo
			// path through the intent.
			Constansts.bitmapown=bitmapown;
			Constansts.bitmapone=bitmap;
			
			Intent in=new Intent(SetImage.this,EditClass.class);	
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
										
			in.putExtra("KEY_PATH",path);				
			startActivity(in);
		}
	});
	
	save.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			easytracker.send(MapBuilder.createEvent("track_event_test",
	                "Start_button_pressed",     
	                "Track_event", null).build());
			
			imageResult.setDrawingCacheEnabled(true);
			imageresultown.setDrawingCacheEnabled(true);
			
			Bitmap bitmap = imageResult.getDrawingCache();
			Bitmap bitmapown = imageresultown.getDrawingCache();
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Output size is the screen size divided by density, e.g. 1080x1920 at density 3.0
			// gives 360x640, so the saved image is smaller than the share output.
			int xPixels=0;int yPixels=0;
			int height = metrics.heightPixels;
			int width = metrics.widthPixels;	
			 float logicalDensity = metrics.density;
			  xPixels=(int)(width / logicalDensity);
			  yPixels= (int) (height / logicalDensity);
				
			Bitmap.Config config = bitmap.getConfig();
			if(config == null){
				config = Bitmap.Config.ARGB_8888;
			}
			// Both caches are stretched to exactly that size, without keeping their aspect ratios.
			Bitmap scaledFrame = Bitmap.createScaledBitmap(bitmap, xPixels, yPixels, true);
			Bitmap scaledPhoto = Bitmap.createScaledBitmap(bitmapown, xPixels, yPixels, true);				
			Bitmap newBitmap=Bitmap.createBitmap(xPixels, yPixels, config);
			
			Canvas newCanvas = new Canvas(newBitmap);
		
			
			newCanvas.drawBitmap(scaledPhoto, 0, 0, null);
			newCanvas.drawBitmap(scaledFrame, 0, 0, null);	
			
			String root = Environment.getExternalStorageDirectory().toString();
			File newDir = new File(root + getResources().getString(R.string.flodername));

			// Create a name for the saved image 
			newDir.mkdirs();
	        // Name starts as photo-0.jpg to photo-9999.jpg; a number already taken moves on to the
	        // next free one, so no earlier photo is replaced.
	        Random gen = new Random();
	        // Probing goes up from the random start, e.g. from 4821 to photo-4822.jpg if 4821 is
	        // taken, and can pass 9999.
	        int n = 10000;
	        n = gen.nextInt(n);         
	         String fotoname = "photo-"+ n +".jpg" ;

			File file = new File (newDir, fotoname);
			  while (file.exists ()) file = new File (newDir, "photo-"+ (++n) +".jpg");
			  try {
			         FileOutputStream out = new FileOutputStream(file);
			        // Quality 90 here, against 100 for the share copy.
			        newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			        out.flush();
			         out.close();
			         // Shown only once the write above has succeeded.
			         Showspopup();
			  } catch (Exception e) {
			         Toast.makeText(SetImage.this, "Image not saved", Toast.LENGTH_SHORT).show();
			  }
			}
	});
		interstitialAds=new InterstitialAd(this,getResources().getString(R.string.app_AD_id_inter));
		interstitialAds.setAdListener(this);

}

	
/**
 * Confirms a successful save; the dialog can't be cancelled, so only Okay closes it, and that
 * press starts the interstitial request whose result arrives in onReceiveAd.
 */
public void Showspopup() {
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
    alertDialogBuilder.setTitle(R.string.popup_data);
    alertDialogBuilder.setCancelable(false)
            .setPositiveButton("Okay",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                        	alertDialog1.dismiss();
                        	AdRequest adr = new AdRequest();
                    		interstitialAds.loadAd(adr);                        }
                      });
           
         
    alertDialogBuilder.setIcon(R.drawable.ic_launcher);

    alertDialog1 = alertDialogBuilder.create();
    alertDialog1.show();
}		

	
/**
 * Takes the overlay drawable as a BitmapDrawable (the cast throws for any other drawable type) and
 * copies it at its own width, height and config into a new bitmap, which it also stores in
 * newBitmap.
 */
private Bitmap ProcessingBitmap(int frameId) throws FileNotFoundException
{
    Drawable myDrawable = getResources().getDrawable(frameId);
    frameBitmap = ((BitmapDrawable) myDrawable).getBitmap();

	
	int w = frameBitmap.getWidth();
	int h = frameBitmap.getHeight();
	
	Bitmap.Config config = frameBitmap.getConfig();
	if(config == null) {
		config = Bitmap.Config.ARGB_8888;
		
	}
	
	newBitmap = Bitmap.createBitmap(w, h, config);
	Canvas newCanvas = new Canvas(newBitmap);
	newCanvas.drawBitmap(frameBitmap, 0, 0, null);
	
	return newBitmap;

} 

/**
 * Decodes the photo file in ARGB_8888 and scales it to a 500 dp square, e.g. density 2.0 gives
 * (int)(1000.5) = 1000 px, so the aspect ratio isn't kept; then it copies the result into a new
 * bitmap.
 */
private Bitmap ProcessingBitmapown() throws FileNotFoundException
{
	BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;        
   
	decodedPhoto = BitmapFactory.decodeFile(path, options);
	final float scale = getResources().getDisplayMetrics().density;
	final int px = (int) (500 * scale + 0.5f);
	squarePhoto= Bitmap.createScaledBitmap(decodedPhoto, px,px, true);
	Bitmap.Config config = squarePhoto.getConfig();
	if(config == null) {
		config = Bitmap.Config.ARGB_8888;
		
	}
	int w = squarePhoto.getWidth();
	int h = squarePhoto.getHeight();		
	
	newBitmap = Bitmap.createBitmap(w, h, config);
	Canvas newCanvas = new Canvas(newBitmap);
	newCanvas.drawBitmap(squarePhoto, 0, 0, null);
	
	return newBitmap;

}

@Override
public View makeView() {
    ImageView iView = new ImageView(this);
    iView.setScaleType(ImageView.ScaleType.CENTER);
    iView.setLayoutParams(new FrameLayout.LayoutParams(100,100));
    return iView;
}

/**
 * Index must be within mFrameIds (0 to 24); the views change only when the overlay bitmap was
 * made, and then the photo goes in the lower view and the overlay in the upper one.
 */
public void setimage(int imageindex){
	

	if(path!=null){
	Bitmap mBitmap = null; 
	Bitmap mBitmapown = null; 
	try {
		mBitmapown = ProcessingBitmapown();
		mBitmap=ProcessingBitmap(mFrameIds[imageindex]);
	} catch (FileNotFoundException e) {
		e.printStackTrace();
	}    				
	if(mBitmap!=null){
	imageresultown.setImageBitmap(mBitmapown);
	imageResult.setImageBitmap(mBitmap);	 
	}
	}		
}

/**
 * Feeds the gallery strip; an item and its id are both just the position, which the click listener
 * uses as the index into mFrameIds.
 */
public class ImageAdapter extends BaseAdapter {
    int itemBackground;
    private Context ctx;

    public ImageAdapter(Context c)
    {
        ctx = c;
        // Background is the first attribute of the MyGallery styleable, or 0 if it isn't set;
        // recycle releases the TypedArray.
        TypedArray a = obtainStyledAttributes(R.styleable.MyGallery);
        itemBackground = a.getResourceId(0, 0);
        a.recycle();
    }

    @Override
    public int getCount() {
        return mFrameIds.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a new view on every call, without reusing convertView.
        ImageView iView=new ImageView(ctx);

       InputStream is= ctx.getResources().openRawResource(mGalleryThumbIds[position]);
       BitmapFactory.Options opts = new BitmapFactory.Options();
       // The first pass reads only the image bounds; inSampleSize 4 then asks for a quarter of
       // each dimension, e.g. 400x400 decodes as 100x100.
       opts.inJustDecodeBounds = true;
       BitmapFactory.decodeStream(is, null, opts);

       opts.inJustDecodeBounds = false;
       opts.inSampleSize = 4;
       Bitmap bm = BitmapFactory.decodeStream(is, null, opts);
       // Any error while closing the stream is ignored.
       try { is.close(); } catch (IOException e) {}
       iView.setImageBitmap(bm);
       
       iView.setScaleType(ImageView.ScaleType.FIT_XY);
       // Each cell is 140x140 px, and FIT_XY stretches the thumbnail to fill it.
       iView.setLayoutParams(new Gallery.LayoutParams(140,140));
       iView.setBackgroundResource(itemBackground);
       return iView;
    }

}//end of ImageAdapter 	

@Override
public boolean onTouch(View arg0, MotionEvent arg1) {
	// Returning false leaves the touch event unconsumed.
	return false;
}

@Override
public void onDismissScreen(Ad arg0) {
	
}

@Override
public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
	
}

@Override
public void onLeaveApplication(Ad arg0) {
	
}

@Override
public void onPresentScreen(Ad arg0) {
	
}

/**
 * Of the ad callbacks, only this one acts: it shows the interstitial as soon as the load started
 * from the save dialog completes.
 */
@Override
public void onReceiveAd(Ad arg0) {
	if(interstitialAds.isReady())
		  interstitialAds.show();
}

@Override
protected void onStart()
{
    super.onStart();
    // The analytics session for this screen opens here and closes in onStop, matching the
    // activity's visible lifetime.
    EasyTracker.getInstance(this).activityStart(this);
}
    
@Override
protected void onStop()
{
    super.onStop();
    EasyTracker.getInstance(this).activityStop(this);
}

}
