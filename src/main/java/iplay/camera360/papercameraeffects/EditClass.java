package iplay.camera360.papercameraeffects;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the layers that SetImage's edit button put in Constansts: the frame (firstimage) over
 * the photo (firstimageown).
 */
public class EditClass extends Activity {
	ImageView firstimage;
	ImageView firstimageown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editclass);
		firstimage=(ImageView)findViewById(R.id.firstimage);
		firstimageown=(ImageView)findViewById(R.id.firstimageown);
		firstimageown.setImageBitmap(Constansts.bitmapown);
		firstimage.setImageBitmap(Constansts.bitmapone);
	}
}
