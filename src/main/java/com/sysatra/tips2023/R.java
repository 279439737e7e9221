package com.sysatra.tips2023;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int CardBackgroundColor=0x7f060000;
    public static final int backgroundColor=0x7f060036;
    public static final int backgroundColorAccent=0x7f060037;
    public static final int backgroundColorAccent2=0x7f060038;
    public static final int backgroundColorDark=0x7f060039;
    public static final int black=0x7f06003e;
    public static final int buttonColor=0x7f060049;
    public static final int gray=0x7f06008a;
    public static final int ic_launcher_background=0x7f06008d;
    public static final int purple_200=0x7f060272;
    public static final int purple_500=0x7f060273;
    public static final int purple_700=0x7f060274;
    public static final int teal_200=0x7f060282;
    public static final int teal_700=0x7f060283;
    public static final int text=0x7f060287;
    public static final int white=0x7f06028a;
  }


  public static final class dimen {
    private dimen() {}

    public static final int banner_height=0x7f07007e;
  }


  public static final class drawable {
    private drawable() {}

    public static final int ad_view=0x7f080060;
    public static final int ic_close=0x7f080106;
    public static final int ic_error=0x7f080107;
    public static final int ic_launcher_background=0x7f080109;
    public static final int ic_launcher_foreground=0x7f08010a;
    public static final int ic_no_network=0x7f080112;
    public static final int icon=0x7f080114;
    public static final int item_viewww=0x7f080115;
    public static final int layer1=0x7f080116;
    public static final int layer2=0x7f080117;
    public static final int layer3=0x7f080118;
    public static final int locked_item_viewww=0x7f080119;
    public static final int main_button=0x7f080122;
    public static final int main_karddd=0x7f080123;
    public static final int rate_karddd=0x7f080145;
    public static final int toolbar=0x7f080148;
  }


  public static final class font {
    private font() {}

    public static final int font_app=0x7f090000;
    public static final int font_main=0x7f090001;
  }


  public static final class id {
    private id() {}

    public static final int adBackground=0x7f0a0045;
    public static final int ad_options_view=0x7f0a0048;
    public static final int advertiser_textView=0x7f0a004e;
    public static final int animationView=0x7f0a007f;
    public static final int applovin_native_layout=0x7f0a008e;
    public static final int bannerAd=0x7f0a009b;
    public static final int bannerContainer=0x7f0a009c;
    public static final int barLayout=0x7f0a00a1;
    public static final int body=0x7f0a00a7;
    public static final int body_text_view=0x7f0a00a8;
    public static final int btn_update=0x7f0a00b0;
    public static final int cancelBtn=0x7f0a00b2;
    public static final int closeRewarded=0x7f0a00c9;
    public static final int cta_button=0x7f0a00d4;
    public static final int exitBtn=0x7f0a0102;
    public static final int facebookNativeLayout=0x7f0a010d;
    public static final int icon_image_view=0x7f0a0132;
    public static final int image=0x7f0a0137;
    public static final int layerrr2=0x7f0a0144;
    public static final int layerrr3=0x7f0a0145;
    public static final int layout_top=0x7f0a0147;
    public static final int loadingRewarded=0x7f0a0151;
    public static final int mainImage=0x7f0a0153;
    public static final int mainText=0x7f0a0154;
    public static final int media_view_container=0x7f0a016b;
    public static final int msg=0x7f0a0179;
    public static final int nativeLayout=0x7f0a0192;
    public static final int native_ad_temp=0x7f0a0193;
    public static final int rate=0x7f0a01c0;
    public static final int rateBtn=0x7f0a01c1;
    public static final int rateTXT=0x7f0a01c2;
    public static final int recyclerView=0x7f0a01c5;
    public static final int rewardedTitle=0x7f0a01ca;
    public static final int scroll=0x7f0a01da;
    public static final int scv=0x7f0a01df;
    public static final int share=0x7f0a01ed;
    public static final int start=0x7f0a0208;
    public static final int text=0x7f0a0227;
    public static final int textTwo=0x7f0a022e;
    public static final int textView=0x7f0a022f;
    public static final int title=0x7f0a023b;
    public static final int title_text_view=0x7f0a023e;
    public static final int toolbar=0x7f0a0240;
    public static final int try_again_button=0x7f0a024c;
    public static final int v2=0x7f0a0252;
    public static final int view=0x7f0a0254;
    public static final int watchAdButton=0x7f0a025c;
  }


  public static final class layout {
    private layout() {}

    public static final int applovin_native=0x7f0d0028;
    public static final int first_screen=0x7f0d003d;
    public static final int item_rowww=0x7f0d003e;
    public static final int last_screen=0x7f0d003f;
    public static final int loading_dialoggg=0x7f0d0040;
    public static final int locked_item_rowwww=0x7f0d0041;
    public static final int native_rowwww=0x7f0d0084;
    public static final int not_woringggg=0x7f0d0085;
    public static final int rating_exitttt=0x7f0d0096;
    public static final int rewardedddd=0x7f0d0097;
    public static final int seconde_screen=0x7f0d0098;
    public static final int start_viewwww=0x7f0d009c;
    public static final int third_screen=0x7f0d00ae;
  }


  public static final class menu {
    private menu() {}

    public static final int main_menu=0x7f0e0001;
  }


  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher=0x7f0f0000;
    public static final int ic_launcher_foreground=0x7f0f0001;
    public static final int ic_launcher_round=0x7f0f0002;
  }


  public static final class string {
    private string() {}

    public static final int ad_is_not_available=0x7f12001b;
    public static final int ad_view=0x7f12001c;
    public static final int app_name=0x7f120054;
    public static final int cancel=0x7f12005b;
    public static final int connect_msg=0x7f120073;
    public static final int error=0x7f120074;
    public static final int exit=0x7f120076;
    public static final int no_internet_connection=0x7f1200ca;
    public static final int rate_app=0x7f1200dc;
    public static final int rate_text=0x7f1200dd;
    public static final int server_error=0x7f1200e6;
    public static final int share=0x7f1200e7;
    public static final int share_msg=0x7f1200e8;
    public static final int start=0x7f1200e9;
    public static final int try_again=0x7f1200eb;
    public static final int update=0x7f1200ec;
    public static final int watch=0x7f1200ed;
    public static final int watch_ad=0x7f1200ee;
  }


  public static final class style {
    private style() {}

    public static final int FullScreenWindow=0x7f130132;
    public static final int FullScreenWindowTwo=0x7f130133;
    public static final int Theme_NewClientApp=0x7f130288;
  }


  public static final class xml {
    private xml() {}

    public static final int backup_rules=0x7f150000;
    public static final int data_extraction_rules=0x7f150001;
    public static final int network_security_config=0x7f150002;
  }

}
