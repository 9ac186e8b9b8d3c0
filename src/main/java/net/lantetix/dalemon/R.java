package net.lantetix.dalemon;

public final class R {
    public static final class array {
        public static final int itemTitle1_array = 0x7f0a0000;
    }
    public static final class attr {
        /**  This specifies a comma-separated list of extra fields to fetch for each
         * user represented in the filter. This is a formatted version of the "fields" parameter
         * accepted by the GraphUser endpoint. For example, "email" is passed as "fields=id,name,email".
             */
        public static final int extra_fields = 0x7f010001;
        /**  A value indicating whether to show pictures. Generally helpful, but if not needed,
         * the fetches can be skipped. 
             */
        public static final int show_pictures = 0x7f010000;
        /**  A value indicating whether the picker should show the title bar that will include
         * the done button. By default, the title bar is visible. You may choose to set this to false if,
         * for example, you are placing the PickerFragment in your own UI and will provide your
         * own title bar and 'done' control.
             */
        public static final int show_title_bar = 0x7f010002;
        /**  The text on the "Done" button. 
             */
        public static final int done_button_text = 0x7f010004;
        /**  The text on the title bar. 
             */
        public static final int title_text = 0x7f010003;
        /**  The background of the "Done" button. 
             */
        public static final int done_button_background = 0x7f010006;
        /**  The background of the title bar. 
             */
        public static final int title_bar_background = 0x7f010005;
        /**  Whether more than one friend can be selected. 
             */
        public static final int multi_select = 0x7f010007;
        /**  The maximum number of results to return. 
             */
        public static final int results_limit = 0x7f010009;
        /**  The center of the search can be generated from the map itself, or
         * by supplying a specific location via setLocation. If the map is being
         * used for the center, then this value is used as the radius, in meters, to
         * restrict results. 
             */
        public static final int radius_in_meters = 0x7f010008;
        /**  The text to search for. 
             */
        public static final int search_text = 0x7f01000a;
        /**  A value indicating whether the picker shows the search box. By default, the search box
         * will be visible. You may choose to hide the search box if, for example, you are placing the
         * PlacePickerFragment in your own UI and want to provide your own form of searching, or do not
         * wish to provide search functionality.
             */
        public static final int show_search_box = 0x7f01000b;
        /**  Determines whether the UserSettingsFragment will fetch the current user's information and display it.
             */
        public static final int fetch_user_info = 0x7f01000d;
        /**  Determines whether a confirmation dialog ("Are you sure?") will be presented before logging the user out.
             */
        public static final int confirm_logout = 0x7f01000c;
        /**  The text to show on the login button.
             */
        public static final int login_text = 0x7f01000e;
        /**  The text to show on the logout button.
             */
        public static final int logout_text = 0x7f01000f;
        /**  Any attributes relating to which preset size is to be used.
             */
        public static final int preset_size = 0x7f010010;
        /**  Specifies whether the overlay should be applied to bring it into a square
             * shape. 
             */
        public static final int is_cropped = 0x7f010011;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking = 0x7f090000;
        public static final int ga_reportUncaughtExceptions = 0x7f090001;
    }
    public static final class color {
        public static final int com_facebook_picker_search_bar_background = 0x7f060000;
        public static final int com_facebook_picker_search_bar_text = 0x7f060001;
        public static final int com_facebook_blue = 0x7f060002;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f060003;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f060004;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f060005;
        public static final int com_facebook_loginview_text_color = 0x7f060006;
        public static final int state_activated = 0x7f060007;
        public static final int state_checked = 0x7f060008;
        public static final int state_pressed = 0x7f060009;
        public static final int transparent = 0x7f06000a;
        public static final int titlebackgroundcolor = 0x7f06000b;
    }
    public static final class dimen {
        public static final int com_facebook_picker_place_image_size = 0x7f050000;
        public static final int com_facebook_picker_divider_width = 0x7f050001;
        public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f050002;
        public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f050003;
        public static final int com_facebook_loginview_padding_left = 0x7f050004;
        public static final int com_facebook_loginview_padding_right = 0x7f050005;
        public static final int com_facebook_loginview_padding_top = 0x7f050006;
        public static final int com_facebook_loginview_padding_bottom = 0x7f050007;
        public static final int com_facebook_loginview_compound_drawable_padding = 0x7f050008;
        public static final int com_facebook_loginview_text_size = 0x7f050009;
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f05000a;
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f05000b;
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f05000c;
        public static final int activity_horizontal_margin = 0x7f05000d;
        public static final int activity_vertical_margin = 0x7f05000e;
    }
    public static final class drawable {
        public static final int com_facebook_picker_default_separator_color = 0x7f02003a;
        public static final int bg_01 = 0x7f020000;
        public static final int bg_comments_01 = 0x7f020001;
        public static final int bg_comments_02 = 0x7f020002;
        public static final int bg_comments_03 = 0x7f020003;
        public static final int com_facebook_button_blue = 0x7f020004;
        public static final int com_facebook_button_blue_focused = 0x7f020005;
        public static final int com_facebook_button_blue_normal = 0x7f020006;
        public static final int com_facebook_button_blue_pressed = 0x7f020007;
        public static final int com_facebook_button_check = 0x7f020008;
        public static final int com_facebook_button_check_off = 0x7f020009;
        public static final int com_facebook_button_check_on = 0x7f02000a;
        public static final int com_facebook_button_grey_focused = 0x7f02000b;
        public static final int com_facebook_button_grey_normal = 0x7f02000c;
        public static final int com_facebook_button_grey_pressed = 0x7f02000d;
        public static final int com_facebook_close = 0x7f02000e;
        public static final int com_facebook_inverse_icon = 0x7f02000f;
        public static final int com_facebook_list_divider = 0x7f020010;
        public static final int com_facebook_list_section_header_background = 0x7f020011;
        public static final int com_facebook_loginbutton_silver = 0x7f020012;
        public static final int com_facebook_logo = 0x7f020013;
        public static final int com_facebook_picker_item_background = 0x7f020014;
        public static final int com_facebook_picker_list_focused = 0x7f020015;
        public static final int com_facebook_picker_list_longpressed = 0x7f020016;
        public static final int com_facebook_picker_list_pressed = 0x7f020017;
        public static final int com_facebook_picker_list_selector = 0x7f020018;
        public static final int com_facebook_picker_list_selector_background_transition = 0x7f020019;
        public static final int com_facebook_picker_list_selector_disabled = 0x7f02001a;
        public static final int com_facebook_picker_magnifier = 0x7f02001b;
        public static final int com_facebook_picker_top_button = 0x7f02001c;
        public static final int com_facebook_place_default_icon = 0x7f02001d;
        public static final int com_facebook_profile_default_icon = 0x7f02001e;
        public static final int com_facebook_profile_picture_blank_portrait = 0x7f02001f;
        public static final int com_facebook_profile_picture_blank_square = 0x7f020020;
        public static final int com_facebook_top_background = 0x7f020021;
        public static final int com_facebook_top_button = 0x7f020022;
        public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020023;
        public static final int drawer_shadow = 0x7f020024;
        public static final int ic_action_share = 0x7f020025;
        public static final int ic_drawer = 0x7f020026;
        public static final int ic_launcher = 0x7f020027;
        public static final int line_01 = 0x7f020028;
        public static final int list_activated_background = 0x7f020029;
        public static final int main_bg = 0x7f02002a;
        public static final int share_btn = 0x7f02002b;
        public static final int social_item_01 = 0x7f02002c;
        public static final int social_item_02 = 0x7f02002d;
        public static final int social_item_03 = 0x7f02002e;
        public static final int social_item_04 = 0x7f02002f;
        public static final int social_item_05 = 0x7f020030;
        public static final int social_item_06 = 0x7f020031;
        public static final int social_item_07 = 0x7f020032;
        public static final int tab_indicator_ab_example = 0x7f020033;
        public static final int tab_selected_example = 0x7f020034;
        public static final int tab_selected_focused_example = 0x7f020035;
        public static final int tab_selected_pressed_example = 0x7f020036;
        public static final int tab_unselected_example = 0x7f020037;
        public static final int tab_unselected_focused_example = 0x7f020038;
        public static final int tab_unselected_pressed_example = 0x7f020039;
    }
    public static final class id {
        public static final int small = 0x7f040000;
        public static final int normal = 0x7f040001;
        public static final int large = 0x7f040002;
        public static final int drawer_layout = 0x7f040003;
        public static final int content_frame = 0x7f040004;
        public static final int left_drawer = 0x7f040005;
        public static final int progressBar1 = 0x7f04002a;
        public static final int com_facebook_picker_list_view = 0x7f040013;
        public static final int com_facebook_login_activity_progress_bar = 0x7f040015;
        public static final int com_facebook_picker_activity_circle = 0x7f040014;
        public static final int com_facebook_picker_row_activity_circle = 0x7f040016;
        public static final int com_facebook_picker_checkbox = 0x7f040017;
        public static final int com_facebook_picker_image = 0x7f040018;
        public static final int com_facebook_picker_checkbox_stub = 0x7f04001b;
        public static final int com_facebook_picker_profile_pic_stub = 0x7f040019;
        public static final int com_facebook_picker_title = 0x7f04001a;
        public static final int com_facebook_picker_list_section_header = 0x7f04001c;
        public static final int com_facebook_picker_top_bar = 0x7f04001d;
        public static final int com_facebook_picker_done_button = 0x7f04001e;
        public static final int com_facebook_picker_divider = 0x7f04001f;
        public static final int com_facebook_picker_title_bar_stub = 0x7f040020;
        public static final int com_facebook_picker_title_bar = 0x7f040021;
        public static final int picker_subtitle = 0x7f040022;
        public static final int com_facebook_search_bar_view = 0x7f040023;
        public static final int com_facebook_picker_search_text = 0x7f040024;
        public static final int com_facebook_usersettingsfragment_logo_image = 0x7f040025;
        public static final int com_facebook_usersettingsfragment_profile_name = 0x7f040026;
        public static final int com_facebook_usersettingsfragment_login_button = 0x7f040027;
        public static final int news_pager_fragment_ll01 = 0x7f040006;
        public static final int tv1_1 = 0x7f040007;
        public static final int tv1_2 = 0x7f040008;
        public static final int tv1_3 = 0x7f040009;
        public static final int tv1_4 = 0x7f04000a;
        public static final int tv2_1 = 0x7f04000b;
        public static final int tv2_2 = 0x7f04000c;
        public static final int tv2_3 = 0x7f04000d;
        public static final int tv2_4 = 0x7f04000e;
        public static final int tv3_1 = 0x7f04000f;
        public static final int tv3_2 = 0x7f040010;
        public static final int tv3_3 = 0x7f040011;
        public static final int tv3_4 = 0x7f040012;
        public static final int news_tab_pager = 0x7f04003c;
        public static final int news_content_vp = 0x7f040037;
        public static final int news_content_pager_fragment_wv01 = 0x7f040038;
        public static final int comment_item_tv01 = 0x7f04002d;
        public static final int comment_item_tv02 = 0x7f04002e;
        public static final int linearLayout1 = 0x7f04002c;
        public static final int imageView1 = 0x7f04002b;
        public static final int comments_tv01 = 0x7f040029;
        public static final int comments_ll01 = 0x7f040028;
        public static final int linearLayout2 = 0x7f04002f;
        public static final int comment_item_tv03 = 0x7f040031;
        public static final int comment_item_iv01 = 0x7f040030;
        public static final int section_label = 0x7f040032;
        public static final int list_item_entry_imageView = 0x7f040033;
        public static final int list_item_entry_title = 0x7f040034;
        public static final int list_item_section_text = 0x7f040040;
        public static final int list_item_social_image1 = 0x7f040035;
        public static final int list_item_social_textView1 = 0x7f040036;
        public static final int wv_pb01 = 0x7f040039;
        public static final int news_item_iv01 = 0x7f04003a;
        public static final int news_item_tv01 = 0x7f04003b;
        public static final int wv_wv01 = 0x7f04003d;
        public static final int wv_ll01 = 0x7f04003e;
        public static final int action_settings = 0x7f04003f;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int ae_ld_pager_fragment = 0x7f030001;
        public static final int ae_ld_pager_item = 0x7f030002;
        public static final int com_facebook_friendpickerfragment = 0x7f030003;
        public static final int com_facebook_login_activity_layout = 0x7f030004;
        public static final int com_facebook_picker_activity_circle_row = 0x7f030005;
        public static final int com_facebook_picker_checkbox = 0x7f030006;
        public static final int com_facebook_picker_image = 0x7f030007;
        public static final int com_facebook_picker_list_row = 0x7f030008;
        public static final int com_facebook_picker_list_section_header = 0x7f030009;
        public static final int com_facebook_picker_search_box = 0x7f03000a;
        public static final int com_facebook_picker_title_bar = 0x7f03000b;
        public static final int com_facebook_picker_title_bar_stub = 0x7f03000c;
        public static final int com_facebook_placepickerfragment = 0x7f03000d;
        public static final int com_facebook_placepickerfragment_list_row = 0x7f03000e;
        public static final int com_facebook_search_bar_layout = 0x7f03000f;
        public static final int com_facebook_usersettingsfragment = 0x7f030010;
        public static final int comments = 0x7f030011;
        public static final int comments_item = 0x7f030012;
        public static final int fragment_main_dummy = 0x7f030013;
        public static final int list_item_entry = 0x7f030014;
        public static final int list_item_section = 0x7f030015;
        public static final int list_item_social = 0x7f030016;
        public static final int main = 0x7f030017;
        public static final int news_content = 0x7f030018;
        public static final int news_content_pager_fragment = 0x7f030019;
        public static final int news_item = 0x7f03001a;
        public static final int news_pager_fragment = 0x7f03001b;
        public static final int news_tab = 0x7f03001c;
        public static final int wv = 0x7f03001d;
    }
    public static final class menu {
        public static final int main = 0x7f0b0000;
        public static final int main2 = 0x7f0b0001;
    }
    public static final class string {
        public static final int ga_trackingId = 0x7f070019;
        public static final int com_facebook_internet_permission_error_title = 0x7f070012;
        public static final int com_facebook_internet_permission_error_message = 0x7f070013;
        public static final int com_facebook_requesterror_web_login = 0x7f070014;
        public static final int com_facebook_requesterror_relogin = 0x7f070015;
        public static final int com_facebook_requesterror_password_changed = 0x7f070016;
        public static final int com_facebook_requesterror_reconnect = 0x7f070017;
        public static final int com_facebook_requesterror_permissions = 0x7f070018;
        public static final int com_facebook_loading = 0x7f070011;
        public static final int com_facebook_loginview_log_out_button = 0x7f070001;
        public static final int com_facebook_loginview_log_in_button = 0x7f070002;
        public static final int com_facebook_loginview_logged_in_as = 0x7f070003;
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f070004;
        public static final int com_facebook_loginview_log_out_action = 0x7f070005;
        public static final int com_facebook_loginview_cancel_action = 0x7f070006;
        public static final int com_facebook_logo_content_description = 0x7f070007;
        public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f070008;
        public static final int com_facebook_usersettingsfragment_logged_in = 0x7f070009;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f07000a;
        public static final int com_facebook_placepicker_subtitle_format = 0x7f07000b;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f07000c;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f07000d;
        public static final int com_facebook_picker_done_button_text = 0x7f07000e;
        public static final int com_facebook_choose_friends = 0x7f07000f;
        public static final int com_facebook_nearby = 0x7f070010;
        public static final int com_facebook_dialogloginactivity_ok_button = 0x7f070000;
        public static final int hello_world = 0x7f07001c;
        public static final int app_name = 0x7f07001a;
        public static final int action_settings = 0x7f07001b;
        public static final int title_activity_main2 = 0x7f07001d;
        public static final int title_activity_main = 0x7f07001e;
        public static final int title_section1 = 0x7f07001f;
        public static final int title_section2 = 0x7f070020;
        public static final int title_section3 = 0x7f070021;
        public static final int error_intent = 0x7f070022;
        public static final int drawer_open = 0x7f070023;
        public static final int drawer_close = 0x7f070024;
        public static final int applicationId = 0x7f070025;
        public static final int error_config = 0x7f070026;
        public static final int already_registered = 0x7f070027;
        public static final int gcm_registered = 0x7f070028;
        public static final int gcm_unregistered = 0x7f070029;
        public static final int gcm_message = 0x7f07002a;
        public static final int gcm_error = 0x7f07002b;
        public static final int gcm_recoverable_error = 0x7f07002c;
        public static final int gcm_deleted = 0x7f07002d;
        public static final int server_registering = 0x7f07002e;
        public static final int server_registered = 0x7f07002f;
        public static final int server_unregistered = 0x7f070030;
        public static final int server_register_error = 0x7f070031;
        public static final int server_unregister_error = 0x7f070032;
        public static final int options_register = 0x7f070033;
        public static final int options_unregister = 0x7f070034;
        public static final int options_clear = 0x7f070035;
        public static final int options_exit = 0x7f070036;
    }
    public static final class style {
        /** 
        Base application theme, dependent on API level. This theme is replaced
        by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
    
        Theme customizations available in newer API levels can go in
        res/values-vXX/styles.xml, while customizations related to
        backward-compatibility can go here.
    
            <p>
            Base application theme for API 11+. This theme completely replaces
            AppBaseTheme from res/values/styles.xml on API 11+ devices.
        </p> 

            API 11 theme customizations can go here.
         
            <p>
            Base application theme for API 15+. This theme completely replaces
            AppBaseTheme from BOTH res/values/styles.xml and
            res/values-v14/styles.xml on API 15+ devices.
        </p> 

            <p>
            Custom ActionBar tab style.
        </p> 
        */
        public static final int AppBaseTheme = 0x7f080002;
        public static final int AppTheme = 0x7f080003;
        public static final int Theme_MyAppTheme_ActionBar_TitleTextStyle = 0x7f080005;
        public static final int Theme_MyAppTheme_ActionBar_subTitleTextStyle = 0x7f080006;
        public static final int actionBarTabBarStyle = 0x7f080008;
        public static final int tabtextcolor = 0x7f080009;
        public static final int com_facebook_loginview_default_style = 0x7f080000;
        public static final int com_facebook_loginview_silver_style = 0x7f080001;
        public static final int MyActionBar = 0x7f080004;
        public static final int MyActionBarTabs = 0x7f080007;
        public static final int ae_ld_pager_item_LinearLayout_style01 = 0x7f08000a;
        public static final int ae_ld_pager_item_text_style01 = 0x7f08000b;
        public static final int comments_item_LL = 0x7f08000c;
    }
    public static final class styleable {
        /** 
           Attributes set on an instance of FriendPickerFragment. 
         */
        public static final int[] com_facebook_friend_picker_fragment = { 0x7f010007 };
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#multi_select}
          attribute's value can be found in the {@link #com_facebook_friend_picker_fragment} array.


          @attr name net.lantetix.dalemon:multi_select
        */
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        /** 
           Attributes set on an instance of LoginButton. 
         */
        public static final int[] com_facebook_login_view = { 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f };
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#confirm_logout}
          attribute's value can be found in the {@link #com_facebook_login_view} array.


          @attr name net.lantetix.dalemon:confirm_logout
        */
        public static final int com_facebook_login_view_confirm_logout = 0;
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#fetch_user_info}
          attribute's value can be found in the {@link #com_facebook_login_view} array.


          @attr name net.lantetix.dalemon:fetch_user_info
        */
        public static final int com_facebook_login_view_fetch_user_info = 1;
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#login_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.


          @attr name net.lantetix.dalemon:login_text
        */
        public static final int com_facebook_login_view_login_text = 2;
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#logout_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.


          @attr name net.lantetix.dalemon:logout_text
        */
        public static final int com_facebook_login_view_logout_text = 3;
        /** 
           Attributes set on an instance of PickerFragment. 
         */
        public static final int[] com_facebook_picker_fragment = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#done_button_background}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.


          @attr name net.lantetix.dalemon:done_button_background
        */
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#done_button_text}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.


          @attr name net.lantetix.dalemon:done_button_text
        */
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#extra_fields}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.


          @attr name net.lantetix.dalemon:extra_fields
        */
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#show_pictures}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.


          @attr name net.lantetix.dalemon:show_pictures
        */
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#show_title_bar}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.


          @attr name net.lantetix.dalemon:show_title_bar
        */
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#title_bar_background}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.


          @attr name net.lantetix.dalemon:title_bar_background
        */
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#title_text}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.


          @attr name net.lantetix.dalemon:title_text
        */
        public static final int com_facebook_picker_fragment_title_text = 3;
        /** 
           Attributes set on an instance of PlacePickerFragment. 
         */
        public static final int[] com_facebook_place_picker_fragment = { 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b };
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#radius_in_meters}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.


          @attr name net.lantetix.dalemon:radius_in_meters
        */
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#results_limit}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.


          @attr name net.lantetix.dalemon:results_limit
        */
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#search_text}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.


          @attr name net.lantetix.dalemon:search_text
        */
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#show_search_box}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.


          @attr name net.lantetix.dalemon:show_search_box
        */
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        /** 
           Attributes set on an instance of ProfilePictureView. 
         */
        public static final int[] com_facebook_profile_picture_view = { 0x7f010010, 0x7f010011 };
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#is_cropped}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.


          @attr name net.lantetix.dalemon:is_cropped
        */
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        /**
          <p>This symbol is the offset where the {@link net.lantetix.dalemon.R.attr#preset_size}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.


          @attr name net.lantetix.dalemon:preset_size
        */
        public static final int com_facebook_profile_picture_view_preset_size = 0;
    }
}
