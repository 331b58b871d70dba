package com.umeng.pushkit;

public final class R {
    public static final class string {
        public static final int hms_abort=0x7f0f0099;
        public static final int hms_abort_message=0x7f0f009a;
        public static final int hms_bindfaildlg_message=0x7f0f009b;
        public static final int hms_bindfaildlg_title=0x7f0f009c;
        public static final int hms_cancel=0x7f0f009d;
        public static final int hms_check_failure=0x7f0f009e;
        public static final int hms_check_no_update=0x7f0f009f;
        public static final int hms_checking=0x7f0f00a0;
        public static final int hms_confirm=0x7f0f00a1;
        public static final int hms_download_failure=0x7f0f00a2;
        public static final int hms_download_no_space=0x7f0f00a3;
        public static final int hms_download_retry=0x7f0f00a4;
        public static final int hms_downloading=0x7f0f00a5;
        public static final int hms_downloading_loading=0x7f0f00a6;
        public static final int hms_downloading_new=0x7f0f00a7;
        public static final int hms_gamebox_name=0x7f0f00a8;
        public static final int hms_install=0x7f0f00a9;
        public static final int hms_install_message=0x7f0f00aa;
        public static final int hms_push_channel=0x7f0f00ab;
        public static final int hms_retry=0x7f0f00ac;
        public static final int hms_update=0x7f0f00ad;
        public static final int hms_update_message=0x7f0f00ae;
        public static final int hms_update_message_new=0x7f0f00af;
        public static final int hms_update_title=0x7f0f00b0;
        public static final int upsdk_app_dl_installing=0x7f0f0152;
        public static final int upsdk_app_download_info_new=0x7f0f0153;
        public static final int upsdk_app_size=0x7f0f0154;
        public static final int upsdk_app_version=0x7f0f0155;
        public static final int upsdk_cancel=0x7f0f0156;
        public static final int upsdk_checking_update_prompt=0x7f0f0157;
        public static final int upsdk_choice_update=0x7f0f0158;
        public static final int upsdk_connect_server_fail_prompt_toast=0x7f0f0159;
        public static final int upsdk_detail=0x7f0f015a;
        public static final int upsdk_getting_message_fail_prompt_toast=0x7f0f015b;
        public static final int upsdk_install=0x7f0f015c;
        public static final int upsdk_no_available_network_prompt_toast=0x7f0f015d;
        public static final int upsdk_ota_app_name=0x7f0f015e;
        public static final int upsdk_ota_cancel=0x7f0f015f;
        public static final int upsdk_ota_force_cancel_new=0x7f0f0160;
        public static final int upsdk_ota_notify_updatebtn=0x7f0f0161;
        public static final int upsdk_ota_title=0x7f0f0162;
        public static final int upsdk_storage_utils=0x7f0f0163;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex=0x7f0f0164;
        public static final int upsdk_third_app_dl_install_failed=0x7f0f0165;
        public static final int upsdk_third_app_dl_sure_cancel_download=0x7f0f0166;
        public static final int upsdk_update_check_no_new_version=0x7f0f0167;
        public static final int upsdk_updating=0x7f0f0168;
    }
    public static final class style {
        public static final int upsdkDlDialog=0x7f10019c;
    }
    public static final class layout {
        public static final int hms_download_progress=0x7f0b0066;
        public static final int hwpush_buttons_layout=0x7f0b0067;
        public static final int hwpush_icons_layout=0x7f0b0068;
        public static final int hwpush_layout2=0x7f0b0069;
        public static final int hwpush_layout4=0x7f0b006a;
        public static final int hwpush_layout7=0x7f0b006b;
        public static final int hwpush_layout8=0x7f0b006c;
        public static final int upsdk_app_dl_progress_dialog=0x7f0b0087;
        public static final int upsdk_ota_update_view=0x7f0b0088;
        public static final int upush_bar_image_notification=0x7f0b0089;
        public static final int upush_notification=0x7f0b008a;
    }
    public static final class dimen {
        public static final int emui_master_body_2=0x7f07008e;
        public static final int emui_master_subtitle=0x7f07008f;
        public static final int margin_l=0x7f07009e;
        public static final int margin_m=0x7f0700a0;
        public static final int margin_xs=0x7f0700a2;
    }
    public static final class id {
        public static final int action=0x7f090006;
        public static final int allsize_textview=0x7f090034;
        public static final int appsize_textview=0x7f090039;
        public static final int big_pic=0x7f090041;
        public static final int cancel_bg=0x7f090049;
        public static final int cancel_imageview=0x7f09004a;
        public static final int content_layout=0x7f090062;
        public static final int content_textview=0x7f090063;
        public static final int divider=0x7f090073;
        public static final int download_info_progress=0x7f090075;
        public static final int hms_message_text=0x7f090094;
        public static final int hms_progress_bar=0x7f090095;
        public static final int hms_progress_text=0x7f090096;
        public static final int icon=0x7f09009b;
        public static final int line1=0x7f09012b;
        public static final int line3=0x7f09012c;
        public static final int linear_buttons=0x7f09012e;
        public static final int linear_icons=0x7f09012f;
        public static final int name_layout=0x7f090140;
        public static final int name_textview=0x7f090141;
        public static final int notification_bar_image=0x7f090148;
        public static final int notification_large_icon1=0x7f090149;
        public static final int notification_large_icon2=0x7f09014a;
        public static final int notification_text=0x7f09014d;
        public static final int notification_title=0x7f09014e;
        public static final int right_btn=0x7f090172;
        public static final int scroll_layout=0x7f090183;
        public static final int size_layout=0x7f090199;
        public static final int small_btn=0x7f09019b;
        public static final int smallicon=0x7f09019d;
        public static final int status_bar_latest_event_content=0x7f0901ae;
        public static final int text=0x7f0901b5;
        public static final int third_app_dl_progress_text=0x7f0901bc;
        public static final int third_app_dl_progressbar=0x7f0901bd;
        public static final int third_app_warn_text=0x7f0901be;
        public static final int title=0x7f0901c1;
        public static final int upush_notification1=0x7f0901ec;
        public static final int upush_notification2=0x7f0901ed;
        public static final int version_layout=0x7f0901ef;
        public static final int version_textview=0x7f0901f0;
    }
    public static final class color {
        public static final int emui_color_gray_1=0x7f06005d;
        public static final int emui_color_gray_10=0x7f06005e;
        public static final int emui_color_gray_7=0x7f06005f;
        public static final int upsdk_blue_text_007dff=0x7f060090;
        public static final int upsdk_category_button_select_pressed=0x7f060091;
        public static final int upsdk_white=0x7f060092;
    }
    public static final class drawable {
        public static final int mipush_notification=0x7f0800f8;
        public static final int upsdk_btn_emphasis_normal_layer=0x7f08011e;
        public static final int upsdk_cancel_bg=0x7f08011f;
        public static final int upsdk_cancel_normal=0x7f080120;
        public static final int upsdk_cancel_pressed_bg=0x7f080121;
        public static final int upsdk_third_download_bg=0x7f080122;
        public static final int upsdk_update_all_button=0x7f080123;
    }
}
