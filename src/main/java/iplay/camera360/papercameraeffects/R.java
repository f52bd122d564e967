package iplay.camera360.papercameraeffects;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f050000;
        public static final int ga_reportUncaughtExceptions=0x7f050001;
    }
    public static final class color {
        public static final int default_screen_bg=0x7f060000;
        public static final int light_gray_header_color=0x7f060003;
        public static final int rounded_container_bg=0x7f060001;
        public static final int rounded_container_border=0x7f060002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int banner480x80=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int bord=0x7f020002;
        public static final int camera=0x7f020003;
        public static final int camera_crop_height=0x7f020004;
        public static final int camera_crop_width=0x7f020005;
        public static final int cancelbutton=0x7f020006;
        public static final int close_icon=0x7f020007;
        public static final int edit=0x7f020008;
        public static final int eight=0x7f020009;
        public static final int eighteen=0x7f02000a;
        public static final int eighteenhun=0x7f02000b;
        public static final int eighthun=0x7f02000c;
        public static final int eleven=0x7f02000d;
        public static final int elevenhun=0x7f02000e;
        public static final int facebook=0x7f02000f;
        public static final int fifteen=0x7f020010;
        public static final int fifteenhun=0x7f020011;
        public static final int finger100=0x7f020012;
        public static final int finger200=0x7f020013;
        public static final int five=0x7f020014;
        public static final int fivehun=0x7f020015;
        public static final int fivteen=0x7f020016;
        public static final int forteen=0x7f020017;
        public static final int four=0x7f020018;
        public static final int fourhun=0x7f020019;
        public static final int fourteen=0x7f02001a;
        public static final int fourteenhun=0x7f02001b;
        public static final int gallery=0x7f02001c;
        public static final int ic_launcher=0x7f02001d;
        public static final int iconbg=0x7f02001e;
        public static final int images_background=0x7f02001f;
        public static final int indicator_autocrop=0x7f020020;
        public static final int krishna100=0x7f020021;
        public static final int krishna200=0x7f020022;
        public static final int left=0x7f020023;
        public static final int main_link1=0x7f020024;
        public static final int main_link2=0x7f020025;
        public static final int mobilelocator100=0x7f020026;
        public static final int mobilelocator200=0x7f020027;
        public static final int more=0x7f020028;
        public static final int mynames100=0x7f020029;
        public static final int mynames200=0x7f02002a;
        public static final int nine=0x7f02002b;
        public static final int ninehun=0x7f02002c;
        public static final int ninteen=0x7f02002d;
        public static final int ninteenhun=0x7f02002e;
        public static final int one=0x7f02002f;
        public static final int onehun=0x7f020030;
        public static final int progressbar=0x7f020031;
        public static final int prompty100=0x7f020032;
        public static final int prompty200=0x7f020033;
        public static final int rate=0x7f020034;
        public static final int right=0x7f020035;
        public static final int save=0x7f020036;
        public static final int savebutton=0x7f020037;
        public static final int savecrop=0x7f020038;
        public static final int seven=0x7f020039;
        public static final int sevenhun=0x7f02003a;
        public static final int seventeen=0x7f02003b;
        public static final int seventeenhun=0x7f02003c;
        public static final int share=0x7f02003d;
        public static final int six=0x7f02003e;
        public static final int sixhun=0x7f02003f;
        public static final int sixteen=0x7f020040;
        public static final int sixteenhun=0x7f020041;
        public static final int ten=0x7f020042;
        public static final int tenhun=0x7f020043;
        public static final int text=0x7f020044;
        public static final int thirteen=0x7f020045;
        public static final int thirteenhun=0x7f020046;
        public static final int three=0x7f020047;
        public static final int threehun=0x7f020048;
        public static final int title=0x7f020049;
        public static final int twelve=0x7f02004a;
        public static final int twelvehun=0x7f02004b;
        public static final int twenty=0x7f02004c;
        public static final int twentyfive=0x7f02004d;
        public static final int twentyfivehun=0x7f02004e;
        public static final int twentyfour=0x7f02004f;
        public static final int twentyfourhun=0x7f020050;
        public static final int twentyhun=0x7f020051;
        public static final int twentyone=0x7f020052;
        public static final int twentyonehun=0x7f020053;
        public static final int twentythree=0x7f020054;
        public static final int twentythreehun=0x7f020055;
        public static final int twentytwo=0x7f020056;
        public static final int twentytwohun=0x7f020057;
        public static final int two=0x7f020058;
        public static final int twohun=0x7f020059;
        public static final int xray100=0x7f02005a;
        public static final int xray200=0x7f02005b;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0025;
        public static final int adView=0x7f0a000b;
        public static final int banner=0x7f0a0007;
        public static final int camera=0x7f0a0003;
        public static final int discard=0x7f0a0017;
        public static final int edit=0x7f0a0023;
        public static final int fb=0x7f0a001e;
        public static final int firstimage=0x7f0a001d;
        public static final int firstimageown=0x7f0a001c;
        public static final int gallery=0x7f0a0002;
        public static final int gallery1=0x7f0a0024;
        public static final int image=0x7f0a0016;
        public static final int image1=0x7f0a0009;
        public static final int image2=0x7f0a000a;
        public static final int iv_close=0x7f0a000c;
        public static final int iv_finger=0x7f0a000e;
        public static final int iv_krishna=0x7f0a000f;
        public static final int iv_mobilelocotoroffline=0x7f0a0014;
        public static final int iv_mynames=0x7f0a0011;
        public static final int iv_sddfsd=0x7f0a000d;
        public static final int iv_voice=0x7f0a0012;
        public static final int iv_xray=0x7f0a0015;
        public static final int more=0x7f0a0005;
        public static final int rate=0x7f0a0004;
        public static final int result=0x7f0a0021;
        public static final int resultown=0x7f0a0020;
        public static final int rl_banner=0x7f0a0006;
        public static final int rl_below=0x7f0a0010;
        public static final int rl_bottom=0x7f0a0008;
        public static final int rl_botton=0x7f0a0013;
        public static final int rl_center=0x7f0a0001;
        public static final int rl_top=0x7f0a0000;
        public static final int rotateLeft=0x7f0a0018;
        public static final int rotateRight=0x7f0a0019;
        public static final int save=0x7f0a001a;
        public static final int saverotateimage=0x7f0a001b;
        public static final int seekBar1=0x7f0a0022;
        public static final int share=0x7f0a001f;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int allicon_activity=0x7f030001;
        public static final int cropimage=0x7f030002;
        public static final int editclass=0x7f030003;
        public static final int setimage=0x7f030004;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f040002;
        public static final int app_AD_id=0x7f040010;
        public static final int app_AD_id_inter=0x7f04000f;
        public static final int app_name=0x7f040001;
        public static final int banner_link=0x7f040006;
        public static final int cancel=0x7f040009;
        public static final int flodername=0x7f040012;
        public static final int ga_trackingId=0x7f040000;
        public static final int hello_world=0x7f040003;
        public static final int link_1=0x7f040007;
        public static final int link_2=0x7f040008;
        public static final int more_link=0x7f040004;
        public static final int no_storage_card=0x7f04000d;
        public static final int not_enough_space=0x7f04000e;
        public static final int popup_data=0x7f040011;
        public static final int preparing_card=0x7f04000c;
        public static final int rate_link=0x7f040005;
        public static final int save=0x7f04000a;
        public static final int saving_image=0x7f04000b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class styleable {
        public static final int[] MyGallery=new int[]{android.R.attr.galleryItemBackground};
        public static final int MyGallery_android_galleryItemBackground=0;
    }
}
