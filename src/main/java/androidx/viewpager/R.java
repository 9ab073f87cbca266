package androidx.viewpager;

public final class R {

    private R() {}

    public static final class attr {

        private attr() {}

        /**
         * Alpha value for the color.
         */
        public static int alpha = 0x7f03002e;
        /**
         * The name of the font to use with a TextView.
         */
        public static int font = 0x7f0301fe;
        /**
         * The authority of the Font Provider to be used for the request.
         */
        public static int fontProviderAuthority = 0x7f030200;
        /**
         * The sets of hashes to be used to verify the client signature.
         */
        public static int fontProviderCerts = 0x7f030201;
        /**
         * The strategy to be used when fetching font.
         */
        public static int fontProviderFetchStrategy = 0x7f030203;
        /**
         * The amount of time the system can spend fetching fonts.
         */
        public static int fontProviderFetchTimeout = 0x7f030204;
        /**
         * The package for the Font Provider to be used for the request.
         */
        public static int fontProviderPackage = 0x7f030205;
        /**
         * The query to be sent over to the provider.
         */
        public static int fontProviderQuery = 0x7f030206;

        public static int fontStyle = 0x7f030208;

        public static int fontVariationSettings = 0x7f030209;

        public static int fontWeight = 0x7f03020a;

        public static int ttcIndex = 0x7f0304de;

    }

    public static final class color {

        private color() {}

        /**
         * Action text color of the normal notification template.
         */
        public static int notification_action_color_filter = 0x7f050321;
        /**
         * The color of the background in the icon of the heads-up notification template.
         */
        public static int notification_icon_bg_color = 0x7f050322;
        public static int ripple_material_light = 0x7f050330;
        public static int secondary_text_default_material_light = 0x7f050332;

    }

    public static final class dimen {

        private dimen() {}

        /**
         * The notification button's horizontal inset.
         */
        public static int compat_button_inset_horizontal_material = 0x7f060056;
        /**
         * The notification button's vertical inset.
         */
        public static int compat_button_inset_vertical_material = 0x7f060057;
        /**
         * The notifications button's horizontal padding.
         */
        public static int compat_button_padding_horizontal_material = 0x7f060058;
        /**
         * The notification button's vertical padding.
         */
        public static int compat_button_padding_vertical_material = 0x7f060059;
        /**
         * The control corner radius.
         */
        public static int compat_control_corner_material = 0x7f06005a;
        /**
         * The notification large icon's max height.
         */
        public static int compat_notification_large_icon_max_height = 0x7f06005b;
        /**
         * The notification large icon's max width.
         */
        public static int compat_notification_large_icon_max_width = 0x7f06005c;
        /**
         * The size of the actions' icons in the normal notification template.
         */
        public static int notification_action_icon_size = 0x7f06030c;
        /**
         * The text size of the actions in the normal notification template.
         */
        public static int notification_action_text_size = 0x7f06030d;
        /**
         * The big circle's margin in the media notification template.
         */
        public static int notification_big_circle_margin = 0x7f06030e;
        /**
         * The margins start/end of the notification content.
         */
        public static int notification_content_margin_start = 0x7f06030f;
        public static int notification_large_icon_height = 0x7f060310;
        public static int notification_large_icon_width = 0x7f060311;
        /**
         * The margins top of main column of the notification content view.
         */
        public static int notification_main_column_padding_top = 0x7f060312;
        /**
         * The margins of notification content in the media notification template.
         */
        public static int notification_media_narrow_margin = 0x7f060313;
        /**
         * The size of the icon in the normal notification template.
         */
        public static int notification_right_icon_size = 0x7f060314;
        /**
         * The margins top and bottom of right side of the notification template.
         */
        public static int notification_right_side_padding_top = 0x7f060315;
        /**
         * The padding of small icons: status bar icon and small icon in large notification template.
         */
        public static int notification_small_icon_background_padding = 0x7f060316;
        /**
         * The size of the small icon when there is large icon.
         */
        public static int notification_small_icon_size_as_large = 0x7f060317;
        /**
         * The text size of the subtext in the normal/media notification template.
         */
        public static int notification_subtext_size = 0x7f060318;
        /**
         * The top/bottom padding of the notification content.
         */
        public static int notification_top_pad = 0x7f060319;
        public static int notification_top_pad_large_text = 0x7f06031a;

    }

    public static final class drawable {

        private drawable() {}

        public static int notification_action_background = 0x7f07018b;

        public static int notification_bg = 0x7f07018c;

        public static int notification_bg_low = 0x7f07018d;

        public static int notification_bg_low_normal = 0x7f07018e;

        public static int notification_bg_low_pressed = 0x7f07018f;

        public static int notification_bg_normal = 0x7f070190;

        public static int notification_bg_normal_pressed = 0x7f070191;

        public static int notification_icon_background = 0x7f070192;

        public static int notification_template_icon_bg = 0x7f070194;

        public static int notification_template_icon_low_bg = 0x7f070195;

        public static int notification_tile_bg = 0x7f070196;

        public static int notify_panel_notification_icon_bg = 0x7f070197;

    }

    public static final class id {

        private id() {}

        public static int action_container = 0x7f09003c;

        public static int action_divider = 0x7f09003e;

        public static int action_image = 0x7f09003f;

        public static int action_text = 0x7f090045;

        public static int actions = 0x7f090046;

        public static int async = 0x7f09005d;

        public static int blocking = 0x7f090075;

        public static int chronometer = 0x7f0900b7;

        public static int forever = 0x7f09014f;

        public static int icon = 0x7f090173;

        public static int icon_group = 0x7f090178;

        public static int info = 0x7f090187;

        public static int italic = 0x7f09018c;

        public static int line1 = 0x7f0901b8;

        public static int line3 = 0x7f0901b9;

        public static int normal = 0x7f090238;

        public static int notification_background = 0x7f090240;

        public static int notification_main_column = 0x7f090241;

        public static int notification_main_column_container = 0x7f090242;

        public static int right_icon = 0x7f09028d;

        public static int right_side = 0x7f09028e;

        public static int tag_transition_group = 0x7f090305;

        public static int tag_unhandled_key_event_manager = 0x7f090306;

        public static int tag_unhandled_key_listeners = 0x7f090307;

        public static int text = 0x7f09030a;

        public static int text2 = 0x7f09030b;

        public static int time = 0x7f090323;

        public static int title = 0x7f090325;

    }

    public static final class integer {

        private integer() {}

        /**
         * The maximal number of notification info displayed in the status bar or launcher icon.
         */
        public static int status_bar_notification_info_maxnum = 0x7f0a0044;

    }

    public static final class layout {

        private layout() {}

        public static int notification_action = 0x7f0c00a9;

        public static int notification_action_tombstone = 0x7f0c00aa;

        public static int notification_template_custom_big = 0x7f0c00ab;

        public static int notification_template_icon_group = 0x7f0c00ac;

        public static int notification_template_part_chronometer = 0x7f0c00ad;

        public static int notification_template_part_time = 0x7f0c00ae;

    }

    public static final class string {

        private string() {}

        /**
         * The template to summarize how many notifications the application has posted.
         */
        public static int status_bar_notification_info_overflow = 0x7f1101b7;

    }

    public static final class style {

        private style() {}

        public static int TextAppearance_Compat_Notification = 0x7f1201ca;

        public static int TextAppearance_Compat_Notification_Info = 0x7f1201cb;

        public static int TextAppearance_Compat_Notification_Line2 = 0x7f1201cc;

        public static int TextAppearance_Compat_Notification_Time = 0x7f1201cd;

        public static int TextAppearance_Compat_Notification_Title = 0x7f1201ce;

        public static int Widget_Compat_NotificationActionContainer = 0x7f120336;

        public static int Widget_Compat_NotificationActionText = 0x7f120337;

    }

    public static final class styleable {

        private styleable() {}

        /**
         * Attributes that may be assigned to a ColorStateListItem element.
         */
        public static int[] ColorStateListItem = {0x010101a5, 0x0101031f, 0x01010647, 0x7f03002e, 0x7f030282, };

        public static int ColorStateListItem_android_color = 0;

        public static int ColorStateListItem_android_alpha = 1;

        public static int ColorStateListItem_android_lStar = 2;

        public static int ColorStateListItem_alpha = 3;

        public static int ColorStateListItem_lStar = 4;

        /**
         * Attributes used to specify the family of fonts used to display text.
         */
        public static int[] FontFamily = {0x7f030200, 0x7f030201, 0x7f030202, 0x7f030203, 0x7f030204, 0x7f030205, 0x7f030206, 0x7f030207, };

        /**
         * The authority of the Font Provider to be used for the request.
         */
        public static int FontFamily_fontProviderAuthority = 0;

        /**
         * The sets of hashes to be used to verify the client signature.
         */
        public static int FontFamily_fontProviderCerts = 1;

        public static int FontFamily_fontProviderFallbackQuery = 2;

        /**
         * The strategy to be used when fetching font.
         */
        public static int FontFamily_fontProviderFetchStrategy = 3;

        /**
         * The amount of time the system can spend fetching fonts.
         */
        public static int FontFamily_fontProviderFetchTimeout = 4;

        /**
         * The package for the Font Provider to be used for the request.
         */
        public static int FontFamily_fontProviderPackage = 5;

        /**
         * The query to be sent over to the provider.
         */
        public static int FontFamily_fontProviderQuery = 6;

        /**
         * The family name of the system font to use.
         */
        public static int FontFamily_fontProviderSystemFontFamily = 7;

        /**
         * Attributes of a single font within a font family.
         */
        public static int[] FontFamilyFont = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0301fe, 0x7f030208, 0x7f030209, 0x7f03020a, 0x7f0304de, };

        /**
         * Specifies the file to use within a font family.
         */
        public static int FontFamilyFont_android_font = 0;

        /**
         * The style (normal or italic) of the typeface within a font family.
         */
        public static int FontFamilyFont_android_fontStyle = 2;

        /**
         * The variation settings to be applied to the font.
         */
        public static int FontFamilyFont_android_fontVariationSettings = 4;

        /**
         * The weight of the font within a font family.
         */
        public static int FontFamilyFont_android_fontWeight = 1;

        /**
         * The index of the font within the TrueType Collection (ttc) file.
         */
        public static int FontFamilyFont_android_ttcIndex = 3;

        public static int FontFamilyFont_font = 5;

        public static int FontFamilyFont_fontStyle = 6;

        public static int FontFamilyFont_fontVariationSettings = 7;

        public static int FontFamilyFont_fontWeight = 8;

        public static int FontFamilyFont_ttcIndex = 9;

        /**
         * Attributes that may be assigned to a GradientColor element.
         */
        public static int[] GradientColor = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513, };

        /**
         * Start color of the gradient.
         */
        public static int GradientColor_android_startColor = 0;

        /**
         * End color of the gradient.
         */
        public static int GradientColor_android_endColor = 1;

        /**
         * Type of gradient.
         */
        public static int GradientColor_android_type = 2;

        /**
         * X coordinate of the center of the radial gradient.
         */
        public static int GradientColor_android_centerX = 3;

        /**
         * Y coordinate of the center of the radial gradient.
         */
        public static int GradientColor_android_centerY = 4;

        /**
         * Radius of the gradient, used only with radial gradient.
         */
        public static int GradientColor_android_gradientRadius = 5;

        /**
         * Define the tile mode to use when a gradient is smaller than the target area.
         */
        public static int GradientColor_android_tileMode = 6;

        /**
         * Define the center color for a linear gradient.
         */
        public static int GradientColor_android_centerColor = 7;

        /**
         * X coordinate of the start point origin of the gradient within the shape.
         */
        public static int GradientColor_android_startX = 8;

        /**
         * Y coordinate of the start point origin of the gradient within the shape.
         */
        public static int GradientColor_android_startY = 9;

        /**
         * X coordinate of the end point origin of the gradient within the shape.
         */
        public static int GradientColor_android_endX = 10;

        /**
         * Y coordinate of the end point origin of the gradient within the shape.
         */
        public static int GradientColor_android_endY = 11;

        /**
         * Attributes that may be assigned to a GradientColorItem element.
         */
        public static int[] GradientColorItem = {0x010101a5, 0x01010514, };

        /**
         * The item color.
         */
        public static int GradientColorItem_android_color = 0;

        /**
         * The fraction of the offset of this item, between 0 and 1.
         */
        public static int GradientColorItem_android_offset = 1;

    }

}
