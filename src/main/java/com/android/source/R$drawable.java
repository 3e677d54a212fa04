/*
 * Holds integer handles for drawable resources as compile-time constants, so other code can name a
 * drawable by field rather than by raw number when it asks the platform's resource lookup for it.
 * The class has no behaviour and no mutable state: every member is a static final int, and the
 * only constructor is private. All values share the upper half 0x7f07. Down the file the names run
 * in lexical order and the values rise strictly, so no value appears twice. Because each field is
 * a constant variable, Java copies its value into any class that reads it when that class is
 * compiled.
 */
package com.android.source;

/**
 * Final with a private constructor, so the type can be neither subclassed nor instantiated; its
 * 195 fields are reached only through the class name, and nothing here changes at run time.
 */
public final class R$drawable {

    /**
     * Android resource IDs pack three parts into one int as 0xPPTTEEEE. Every field here has PP
     * 0x7f and TT 0x07, so only the low 16 bits differ between fields. This first field has entry
     * 0x0006.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

    /**
     * Since javac inlines constant variables, editing any value in this class does not reach
     * classes already compiled against it until they are recompiled too; a stale copy would then
     * point at a different entry.
     */
    public static final int abc_action_bar_item_background_material = 0x7f070007;

    public static final int abc_btn_borderless_material = 0x7f070008;

    public static final int abc_btn_check_material = 0x7f070009;

    /**
     * Entry 0x000a is skipped between abc_btn_check_material (0x0009) and this field (0x000b), so
     * the values are not a dense range. A handle cannot be derived by adding one to a neighbour's
     * value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

    public static final int abc_btn_colored_material = 0x7f07000d;

    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

    public static final int abc_btn_radio_material = 0x7f07000f;

    /**
     * Another gap: abc_btn_radio_material is 0x000f and this field is 0x0011, so 0x0010 is not
     * declared here.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

    /**
     * The two switch fields take the next two values, 0x0013 and 0x0014, right after the radio
     * pair. This run has no gap.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

    public static final int abc_cab_background_internal_bg = 0x7f070015;

    public static final int abc_cab_background_top_material = 0x7f070016;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

    public static final int abc_control_background_material = 0x7f070018;

    public static final int abc_dialog_material_background = 0x7f070019;

    public static final int abc_edit_text_material = 0x7f07001a;

    public static final int abc_ic_ab_back_material = 0x7f07001b;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

    public static final int abc_ic_clear_material = 0x7f07001d;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

    public static final int abc_ic_go_search_api_material = 0x7f07001f;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

    public static final int abc_ic_menu_overflow_material = 0x7f070022;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

    public static final int abc_ic_search_api_material = 0x7f070026;

    public static final int abc_ic_star_black_16dp = 0x7f070027;

    public static final int abc_ic_star_black_36dp = 0x7f070028;

    public static final int abc_ic_star_black_48dp = 0x7f070029;

    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

    public static final int abc_ic_voice_search_api_material = 0x7f07002d;

    /**
     * Dark and light variants sit side by side with values that differ by one, dark first, because
     * "dark" sorts before "light". For example, 0x002e is dark and 0x002f is light.
     */
    public static final int abc_item_background_holo_dark = 0x7f07002e;

    public static final int abc_item_background_holo_light = 0x7f07002f;

    public static final int abc_list_divider_material = 0x7f070030;

    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

    public static final int abc_list_focused_holo = 0x7f070032;

    public static final int abc_list_longpressed_holo = 0x7f070033;

    public static final int abc_list_pressed_holo_dark = 0x7f070034;

    public static final int abc_list_pressed_holo_light = 0x7f070035;

    /**
     * These long selector names follow the same dark-then-light pairing: 0x0036 and 0x0037 here,
     * then 0x0038 and 0x0039, then 0x003a and 0x003b.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

    public static final int abc_list_selector_holo_dark = 0x7f07003a;

    public static final int abc_list_selector_holo_light = 0x7f07003b;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

    public static final int abc_ratingbar_indicator_material = 0x7f07003e;

    public static final int abc_ratingbar_material = 0x7f07003f;

    public static final int abc_ratingbar_small_material = 0x7f070040;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

    public static final int abc_seekbar_thumb_material = 0x7f070046;

    public static final int abc_seekbar_tick_mark_material = 0x7f070047;

    public static final int abc_seekbar_track_material = 0x7f070048;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

    public static final int abc_spinner_textfield_background_material = 0x7f07004a;

    public static final int abc_switch_thumb_material = 0x7f07004b;

    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

    public static final int abc_tab_indicator_material = 0x7f07004d;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

    public static final int abc_text_cursor_material = 0x7f07004f;

    /**
     * Six handle fields run from 0x0050 to 0x0055 in the order left, middle, right, each with dark
     * before light. The lexical sort of the names alone fixes this order.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

    public static final int abc_textfield_search_material = 0x7f07005a;

    /**
     * The last field with the abc_ prefix, 0x005b. The next field, ad_close, continues at 0x005c
     * without a gap.
     */
    public static final int abc_vector_test = 0x7f07005b;

    public static final int ad_close = 0x7f07005c;

    public static final int ad_fb_close = 0x7f07005d;

    /**
     * "ad_close" and "ad_fb_close" come before "adloading" because the underscore character sorts
     * before lowercase letters. Their values follow the same order: 0x005c, 0x005d, 0x005e.
     */
    public static final int adloading = 0x7f07005e;

    public static final int apnxt_adchoices = 0x7f07005f;

    public static final int apnxt_ads_empty_star = 0x7f070060;

    public static final int apnxt_ads_full_star = 0x7f070061;

    public static final int apnxt_ads_i_icon = 0x7f070062;

    public static final int apnxt_ads_mute = 0x7f070063;

    public static final int apnxt_ads_rating_bar = 0x7f070064;

    public static final int apnxt_ads_unmute = 0x7f070065;

    public static final int apnxt_banner_empty_star = 0x7f070066;

    public static final int apnxt_banner_full_star = 0x7f070067;

    public static final int apnxt_banner_i_icon = 0x7f070068;

    public static final int apnxt_banner_mute = 0x7f070069;

    public static final int apnxt_banner_pause = 0x7f07006a;

    public static final int apnxt_banner_play = 0x7f07006b;

    public static final int apnxt_banner_rating_bar = 0x7f07006c;

    public static final int apnxt_banner_unmute = 0x7f07006d;

    public static final int apnxt_big_play_button = 0x7f07006e;

    public static final int apnxt_green_round_rect = 0x7f07006f;

    public static final int apnxt_green_round_rect_banner = 0x7f070070;

    public static final int apnxt_loader = 0x7f070071;

    public static final int apnxt_na_i_icon_dark = 0x7f070072;

    public static final int apnxt_na_i_icon_light = 0x7f070073;

    public static final int apnxt_na_mute = 0x7f070074;

    public static final int apnxt_na_pause = 0x7f070075;

    public static final int apnxt_na_play = 0x7f070076;

    public static final int apnxt_na_unmute = 0x7f070077;

    public static final int apnxt_play_button = 0x7f070078;

    public static final int apnxt_progressbar = 0x7f070079;

    public static final int apnxt_small_play_button = 0x7f07007a;

    public static final int apnxt_streaming_loader = 0x7f07007b;

    /**
     * Takes 0x007c, between apnxt_streaming_loader (0x007b) and apnxt_white_rect (0x007d),
     * matching its lexical place.
     */
    public static final int apnxt_v = 0x7f07007c;

    public static final int apnxt_white_rect = 0x7f07007d;

    public static final int apnxt_white_round_rect = 0x7f07007e;

    public static final int apnxt_x_icon = 0x7f07007f;

    public static final int applovin_ic_check_mark = 0x7f070080;

    public static final int applovin_ic_disclosure_arrow = 0x7f070081;

    public static final int applovin_ic_x_mark = 0x7f070082;

    /**
     * The value jumps from 0x0082 to 0x0085, so entries 0x0083 and 0x0084 are not declared in this
     * class.
     */
    public static final int banner_border = 0x7f070085;

    /**
     * A larger jump follows: the previous field is 0x0085 and this one is 0x0096. That leaves
     * sixteen indexes, 0x0086 through 0x0095, undeclared.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f070096;

    public static final int com_facebook_auth_dialog_cancel_background = 0x7f070097;

    public static final int com_facebook_auth_dialog_header_background = 0x7f070098;

    public static final int com_facebook_button_background = 0x7f070099;

    public static final int com_facebook_button_icon = 0x7f07009a;

    public static final int com_facebook_button_like_background = 0x7f07009b;

    public static final int com_facebook_button_like_icon_selected = 0x7f07009c;

    public static final int com_facebook_button_send_background = 0x7f07009d;

    public static final int com_facebook_button_send_icon_blue = 0x7f07009e;

    public static final int com_facebook_button_send_icon_white = 0x7f07009f;

    public static final int com_facebook_close = 0x7f0700a0;

    public static final int com_facebook_favicon_blue = 0x7f0700a1;

    public static final int com_facebook_profile_picture_blank_portrait = 0x7f0700a2;

    public static final int com_facebook_profile_picture_blank_square = 0x7f0700a3;

    public static final int com_facebook_send_button_icon = 0x7f0700a4;

    public static final int com_facebook_tooltip_black_background = 0x7f0700a5;

    public static final int com_facebook_tooltip_black_bottomnub = 0x7f0700a6;

    public static final int com_facebook_tooltip_black_topnub = 0x7f0700a7;

    public static final int com_facebook_tooltip_black_xout = 0x7f0700a8;

    public static final int com_facebook_tooltip_blue_background = 0x7f0700a9;

    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0700aa;

    public static final int com_facebook_tooltip_blue_topnub = 0x7f0700ab;

    public static final int com_facebook_tooltip_blue_xout = 0x7f0700ac;

    public static final int common_full_open_on_phone = 0x7f0700ad;

    /**
     * Eighteen consecutive fields run from 0x00ae to 0x00bf with no gap. The nine icon variants
     * come before the nine text variants, because "icon" sorts before "text".
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f0700ae;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0700af;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700b0;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0700b1;

    public static final int common_google_signin_btn_icon_disabled = 0x7f0700b2;

    public static final int common_google_signin_btn_icon_light = 0x7f0700b3;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f0700b4;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f0700b5;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700b6;

    public static final int common_google_signin_btn_text_dark = 0x7f0700b7;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f0700b8;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f0700b9;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700ba;

    public static final int common_google_signin_btn_text_disabled = 0x7f0700bb;

    public static final int common_google_signin_btn_text_light = 0x7f0700bc;

    public static final int common_google_signin_btn_text_light_focused = 0x7f0700bd;

    public static final int common_google_signin_btn_text_light_normal = 0x7f0700be;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700bf;

    /**
     * Eight indexes, 0x00c0 through 0x00c7, lie between the previous field (0x00bf) and this one
     * (0x00c8).
     */
    public static final int gnt_rounded_corners_shape = 0x7f0700c8;

    public static final int googleg_disabled_color_18 = 0x7f0700c9;

    public static final int googleg_standard_color_18 = 0x7f0700ca;

    /**
     * Seven indexes, 0x00cb through 0x00d1, are skipped between googleg_standard_color_18 (0x00ca)
     * and this field (0x00d2).
     */
    public static final int messenger_bubble_large_blue = 0x7f0700d2;

    public static final int messenger_bubble_large_white = 0x7f0700d3;

    public static final int messenger_bubble_small_blue = 0x7f0700d4;

    public static final int messenger_bubble_small_white = 0x7f0700d5;

    public static final int messenger_button_blue_bg_round = 0x7f0700d6;

    public static final int messenger_button_blue_bg_selector = 0x7f0700d7;

    public static final int messenger_button_send_round_shadow = 0x7f0700d8;

    public static final int messenger_button_white_bg_round = 0x7f0700d9;

    public static final int messenger_button_white_bg_selector = 0x7f0700da;

    /**
     * Three indexes, 0x00db through 0x00dd, are skipped after messenger_button_white_bg_selector
     * (0x00da).
     */
    public static final int notification_action_background = 0x7f0700de;

    public static final int notification_bg = 0x7f0700df;

    public static final int notification_bg_low = 0x7f0700e0;

    public static final int notification_bg_low_normal = 0x7f0700e1;

    public static final int notification_bg_low_pressed = 0x7f0700e2;

    public static final int notification_bg_normal = 0x7f0700e3;

    public static final int notification_bg_normal_pressed = 0x7f0700e4;

    public static final int notification_icon_background = 0x7f0700e5;

    public static final int notification_template_icon_bg = 0x7f0700e6;

    public static final int notification_template_icon_low_bg = 0x7f0700e7;

    public static final int notification_tile_bg = 0x7f0700e8;

    /**
     * Because "notify" sorts after every "notification_" name, this field ends that run at 0x00e9.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f0700e9;

    /**
     * Index 0x00ea is skipped here, so rounded_button is 0x00eb rather than the next value after
     * 0x00e9.
     */
    public static final int rounded_button = 0x7f0700eb;

    /**
     * Two more indexes, 0x00ec and 0x00ed, are skipped before this field.
     */
    public static final int shape_fb_ok_btn = 0x7f0700ee;

    public static final int shape_rounded_button = 0x7f0700ef;

    public static final int tooltip_frame_dark = 0x7f0700f0;

    /**
     * The last and largest value, 0x00f1. No value above it is declared here, and the lowest
     * declared value is 0x0006 at the top of the class.
     */
    public static final int tooltip_frame_light = 0x7f0700f1;

    /**
     * Private and empty, so the constructor cannot be called from outside the class. No instance
     * is created, since every member is static.
     */
    private R$drawable() {
    }
}
