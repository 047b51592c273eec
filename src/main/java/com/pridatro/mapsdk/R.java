package com.pridatro.mapsdk;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int grabmap_accuracyAlpha = 2130969104;
        public static final int grabmap_accuracyAnimationEnabled = 2130969105;
        public static final int grabmap_accuracyColor = 2130969106;
        public static final int grabmap_apiBaseUrl = 2130969107;
        public static final int grabmap_backgroundDrawable = 2130969108;
        public static final int grabmap_backgroundDrawableStale = 2130969109;
        public static final int grabmap_backgroundStaleTintColor = 2130969110;
        public static final int grabmap_backgroundTintColor = 2130969111;
        public static final int grabmap_bearingDrawable = 2130969112;
        public static final int grabmap_bearingTintColor = 2130969113;
        public static final int grabmap_bl_arrowDirection = 2130969114;
        public static final int grabmap_bl_arrowHeight = 2130969115;
        public static final int grabmap_bl_arrowPosition = 2130969116;
        public static final int grabmap_bl_arrowWidth = 2130969117;
        public static final int grabmap_bl_bubbleColor = 2130969118;
        public static final int grabmap_bl_cornersRadius = 2130969119;
        public static final int grabmap_bl_strokeColor = 2130969120;
        public static final int grabmap_bl_strokeWidth = 2130969121;
        public static final int grabmap_cameraBearing = 2130969122;
        public static final int grabmap_cameraPaddingBottom = 2130969123;
        public static final int grabmap_cameraPaddingLeft = 2130969124;
        public static final int grabmap_cameraPaddingRight = 2130969125;
        public static final int grabmap_cameraPaddingTop = 2130969126;
        public static final int grabmap_cameraTargetLat = 2130969127;
        public static final int grabmap_cameraTargetLng = 2130969128;
        public static final int grabmap_cameraTilt = 2130969129;
        public static final int grabmap_cameraZoom = 2130969130;
        public static final int grabmap_cameraZoomMax = 2130969131;
        public static final int grabmap_cameraZoomMin = 2130969132;
        public static final int grabmap_compassAnimationEnabled = 2130969133;
        public static final int grabmap_cross_source_collisions = 2130969134;
        public static final int grabmap_elevation = 2130969135;
        public static final int grabmap_enableStaleState = 2130969136;
        public static final int grabmap_enableTilePrefetch = 2130969137;
        public static final int grabmap_enableZMediaOverlay = 2130969138;
        public static final int grabmap_fixedShadowDrawable = 2130969139;
        public static final int grabmap_foregroundDrawable = 2130969140;
        public static final int grabmap_foregroundDrawableStale = 2130969141;
        public static final int grabmap_foregroundLoadColor = 2130969142;
        public static final int grabmap_foregroundStaleTintColor = 2130969143;
        public static final int grabmap_foregroundTintColor = 2130969144;
        public static final int grabmap_gpsDrawable = 2130969145;
        public static final int grabmap_iconPaddingBottom = 2130969146;
        public static final int grabmap_iconPaddingLeft = 2130969147;
        public static final int grabmap_iconPaddingRight = 2130969148;
        public static final int grabmap_iconPaddingTop = 2130969149;
        public static final int grabmap_layer_below = 2130969150;
        public static final int grabmap_localIdeographFontFamily = 2130969151;
        public static final int grabmap_maxZoomIconScale = 2130969152;
        public static final int grabmap_minZoomIconScale = 2130969153;
        public static final int grabmap_pixelRatio = 2130969154;
        public static final int grabmap_renderTextureMode = 2130969155;
        public static final int grabmap_renderTextureTranslucentSurface = 2130969156;
        public static final int grabmap_staleStateTimeout = 2130969157;
        public static final int grabmap_trackingAnimationDurationMultiplier = 2130969158;
        public static final int grabmap_trackingGesturesManagement = 2130969159;
        public static final int grabmap_trackingInitialMoveThreshold = 2130969160;
        public static final int grabmap_trackingMultiFingerMoveThreshold = 2130969161;
        public static final int grabmap_uiAttribution = 2130969162;
        public static final int grabmap_uiAttributionGravity = 2130969163;
        public static final int grabmap_uiAttributionMarginBottom = 2130969164;
        public static final int grabmap_uiAttributionMarginLeft = 2130969165;
        public static final int grabmap_uiAttributionMarginRight = 2130969166;
        public static final int grabmap_uiAttributionMarginTop = 2130969167;
        public static final int grabmap_uiAttributionTextSize = 2130969168;
        public static final int grabmap_uiAttributionTintColor = 2130969169;
        public static final int grabmap_uiCompass = 2130969170;
        public static final int grabmap_uiCompassDrawable = 2130969171;
        public static final int grabmap_uiCompassFadeFacingNorth = 2130969172;
        public static final int grabmap_uiCompassGravity = 2130969173;
        public static final int grabmap_uiCompassMarginBottom = 2130969174;
        public static final int grabmap_uiCompassMarginLeft = 2130969175;
        public static final int grabmap_uiCompassMarginRight = 2130969176;
        public static final int grabmap_uiCompassMarginTop = 2130969177;
        public static final int grabmap_uiDoubleTapGestures = 2130969178;
        public static final int grabmap_uiIgnoreOpenStreetMap = 2130969179;
        public static final int grabmap_uiLogo = 2130969180;
        public static final int grabmap_uiLogoGravity = 2130969181;
        public static final int grabmap_uiLogoMarginBottom = 2130969182;
        public static final int grabmap_uiLogoMarginLeft = 2130969183;
        public static final int grabmap_uiLogoMarginRight = 2130969184;
        public static final int grabmap_uiLogoMarginTop = 2130969185;
        public static final int grabmap_uiLogoScale = 2130969186;
        public static final int grabmap_uiQuickZoomGestures = 2130969187;
        public static final int grabmap_uiRotateGestures = 2130969188;
        public static final int grabmap_uiScrollGestures = 2130969189;
        public static final int grabmap_uiShowAttributionText = 2130969190;
        public static final int grabmap_uiTiltGestures = 2130969191;
        public static final int grabmap_uiZoomGestures = 2130969192;
        public static final int grabmap_zIndex = 2130969193;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int grabmap_marker_icon_default = 2131231034;
        public static final int grabmap_markerview_icon_default = 2131231035;
        public static final int grabmap_mylocation_bg_shape = 2131231036;
        public static final int grabmap_mylocation_icon_bearing = 2131231037;
        public static final int grabmap_mylocation_icon_default = 2131231038;
        public static final int grabmap_user_bearing_icon = 2131231041;
        public static final int grabmap_user_icon = 2131231042;
        public static final int grabmap_user_icon_stale = 2131231044;
        public static final int grabmap_user_puck_icon = 2131231045;
        public static final int grabmap_user_stroke_icon = 2131231046;
        public static final int grabmap_attribution = 2131231030;
        public static final int grabmap_attribution_v2 = 2131231031;
        public static final int grabmap_compass_icon = 2131231032;
        public static final int grabmap_logo = 2131231033;
        public static final int grabmap_popup_window_transparent = 2131231039;
        public static final int grabmap_rounded_corner = 2131231040;
        public static final int grabmap_user_icon_shadow = 2131231043;
        public static final int transparent = 2131231547;

        private drawable() {
        }
    }

    public static final class color {
        public static final int grabmap_background_default_gray = 2131099883;
        public static final int grabmap_blue = 2131099884;
        public static final int grabmap_gray = 2131099885;
        public static final int grabmap_gray_dark = 2131099886;
        public static final int grabmap_attribution_blue = 2131099881;
        public static final int grabmap_attribution_dialog_background = 2131099882;
        public static final int grabmap_green = 2131099887;
        public static final int grabmap_location_layer_blue = 2131099888;
        public static final int grabmap_location_layer_gray = 2131099889;

        private color() {
        }
    }

    public static final class dimen {
        public static final int grabmap_defaultMultiTapMovementThreshold = 2131165502;
        public static final int grabmap_defaultMutliFingerSpanThreshold = 2131165503;
        public static final int grabmap_defaultScaleSpanSinceStartThreshold = 2131165504;
        public static final int grabmap_defaultShovePixelThreshold = 2131165505;
        public static final int grabmap_eight_dp = 2131165506;
        public static final int grabmap_four_dp = 2131165507;
        public static final int grabmap_infowindow_margin = 2131165508;
        public static final int grabmap_infowindow_tipview_width = 2131165509;
        public static final int grabmap_internalMinSpan23 = 2131165510;
        public static final int grabmap_internalMinSpan24 = 2131165511;
        public static final int grabmap_locationComponentTrackingInitialMoveThreshold = 2131165512;
        public static final int grabmap_locationComponentTrackingMultiFingerMoveThreshold = 2131165513;
        public static final int grabmap_minimum_angular_velocity = 2131165514;
        public static final int grabmap_minimum_scale_span_when_rotating = 2131165515;
        public static final int grabmap_minimum_scale_velocity = 2131165516;
        public static final int grabmap_my_locationview_outer_circle = 2131165517;
        public static final int grabmap_ninety_two_dp = 2131165518;

        private dimen() {
        }
    }

    public static final class id {
        public static final int attributionTextView = 2131361938;
        public static final int attributionView = 2131361939;
        public static final int compassView = 2131362115;
        public static final int image = 2131362444;
        public static final int infowindow_description = 2131362479;
        public static final int infowindow_title = 2131362480;
        public static final int logoView = 2131362601;
        public static final int bottom = 2131361963;
        public static final int left = 2131362577;
        public static final int right = 2131362875;
        public static final int top = 2131363198;

        private id() {
        }
    }

    public static final class layout {
        public static final int grabmap_attribution_list_item = 2131558544;
        public static final int grabmap_infowindow_content = 2131558545;
        public static final int grabmap_mapview_internal = 2131558546;
        public static final int grabmap_view_image_marker = 2131558547;

        private layout() {
        }
    }

    public static final class string {
        public static final int grabmap_attributionErrorNoBrowser = 2131952423;
        public static final int grabmap_attributionsDialogTitle = 2131952424;
        public static final int grabmap_attributionsIconContentDescription = 2131952425;
        public static final int grabmap_compassContentDescription = 2131952426;
        public static final int grabmap_mapActionDescription = 2131952427;
        public static final int grabmap_myLocationViewContentDescription = 2131952428;
        public static final int grabmap_offline_error_region_definition_invalid = 2131952429;
        public static final int grabmap_style_dark = 2131952430;
        public static final int grabmap_style_grabmap_streets = 2131952431;
        public static final int grabmap_style_light = 2131952432;
        public static final int grabmap_style_outdoors = 2131952433;
        public static final int grabmap_style_satellite = 2131952434;
        public static final int grabmap_style_satellite_streets = 2131952435;
        public static final int grabmap_style_traffic_day = 2131952436;
        public static final int grabmap_style_traffic_night = 2131952437;

        private string() {
        }
    }

    public static final class style {
        public static final int grabmap_LocationComponent = 2132018429;
        public static final int grabmap_attribution_dialog = 2132018430;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] grabmap_BubbleLayout = {R.attr.grabmap_bl_arrowDirection, R.attr.grabmap_bl_arrowHeight, R.attr.grabmap_bl_arrowPosition, R.attr.grabmap_bl_arrowWidth, R.attr.grabmap_bl_bubbleColor, R.attr.grabmap_bl_cornersRadius, R.attr.grabmap_bl_strokeColor, R.attr.grabmap_bl_strokeWidth};
        public static final int grabmap_BubbleLayout_grabmap_bl_arrowDirection = 0;
        public static final int grabmap_BubbleLayout_grabmap_bl_arrowHeight = 1;
        public static final int grabmap_BubbleLayout_grabmap_bl_arrowPosition = 2;
        public static final int grabmap_BubbleLayout_grabmap_bl_arrowWidth = 3;
        public static final int grabmap_BubbleLayout_grabmap_bl_bubbleColor = 4;
        public static final int grabmap_BubbleLayout_grabmap_bl_cornersRadius = 5;
        public static final int grabmap_BubbleLayout_grabmap_bl_strokeColor = 6;
        public static final int grabmap_BubbleLayout_grabmap_bl_strokeWidth = 7;
        public static final int[] grabmap_LocationComponent = {R.attr.grabmap_accuracyAlpha, R.attr.grabmap_accuracyAnimationEnabled, R.attr.grabmap_accuracyColor, R.attr.grabmap_backgroundDrawable, R.attr.grabmap_backgroundDrawableStale, R.attr.grabmap_backgroundStaleTintColor, R.attr.grabmap_backgroundTintColor, R.attr.grabmap_bearingDrawable, R.attr.grabmap_bearingTintColor, R.attr.grabmap_compassAnimationEnabled, R.attr.grabmap_elevation, R.attr.grabmap_enableStaleState, R.attr.grabmap_fixedShadowDrawable, R.attr.grabmap_foregroundDrawable, R.attr.grabmap_foregroundDrawableStale, R.attr.grabmap_foregroundStaleTintColor, R.attr.grabmap_foregroundTintColor, R.attr.grabmap_gpsDrawable, R.attr.grabmap_iconPaddingBottom, R.attr.grabmap_iconPaddingLeft, R.attr.grabmap_iconPaddingRight, R.attr.grabmap_iconPaddingTop, R.attr.grabmap_layer_below, R.attr.grabmap_maxZoomIconScale, R.attr.grabmap_minZoomIconScale, R.attr.grabmap_staleStateTimeout, R.attr.grabmap_trackingAnimationDurationMultiplier, R.attr.grabmap_trackingGesturesManagement, R.attr.grabmap_trackingInitialMoveThreshold, R.attr.grabmap_trackingMultiFingerMoveThreshold, R.attr.grabmap_zIndex};
        public static final int grabmap_LocationComponent_grabmap_accuracyAlpha = 0;
        public static final int grabmap_LocationComponent_grabmap_accuracyAnimationEnabled = 1;
        public static final int grabmap_LocationComponent_grabmap_accuracyColor = 2;
        public static final int grabmap_LocationComponent_grabmap_backgroundDrawable = 3;
        public static final int grabmap_LocationComponent_grabmap_backgroundDrawableStale = 4;
        public static final int grabmap_LocationComponent_grabmap_backgroundStaleTintColor = 5;
        public static final int grabmap_LocationComponent_grabmap_backgroundTintColor = 6;
        public static final int grabmap_LocationComponent_grabmap_bearingDrawable = 7;
        public static final int grabmap_LocationComponent_grabmap_bearingTintColor = 8;
        public static final int grabmap_LocationComponent_grabmap_compassAnimationEnabled = 9;
        public static final int grabmap_LocationComponent_grabmap_elevation = 10;
        public static final int grabmap_LocationComponent_grabmap_enableStaleState = 11;
        public static final int grabmap_LocationComponent_grabmap_fixedShadowDrawable = 12;
        public static final int grabmap_LocationComponent_grabmap_foregroundDrawable = 13;
        public static final int grabmap_LocationComponent_grabmap_foregroundDrawableStale = 14;
        public static final int grabmap_LocationComponent_grabmap_foregroundStaleTintColor = 15;
        public static final int grabmap_LocationComponent_grabmap_foregroundTintColor = 16;
        public static final int grabmap_LocationComponent_grabmap_gpsDrawable = 17;
        public static final int grabmap_LocationComponent_grabmap_iconPaddingBottom = 18;
        public static final int grabmap_LocationComponent_grabmap_iconPaddingLeft = 19;
        public static final int grabmap_LocationComponent_grabmap_iconPaddingRight = 20;
        public static final int grabmap_LocationComponent_grabmap_iconPaddingTop = 21;
        public static final int grabmap_LocationComponent_grabmap_layer_below = 22;
        public static final int grabmap_LocationComponent_grabmap_maxZoomIconScale = 23;
        public static final int grabmap_LocationComponent_grabmap_minZoomIconScale = 24;
        public static final int grabmap_LocationComponent_grabmap_staleStateTimeout = 25;
        public static final int grabmap_LocationComponent_grabmap_trackingAnimationDurationMultiplier = 26;
        public static final int grabmap_LocationComponent_grabmap_trackingGesturesManagement = 27;
        public static final int grabmap_LocationComponent_grabmap_trackingInitialMoveThreshold = 28;
        public static final int grabmap_LocationComponent_grabmap_trackingMultiFingerMoveThreshold = 29;
        public static final int grabmap_LocationComponent_grabmap_zIndex = 30;
        public static final int[] grabmap_MapView = {R.attr.grabmap_apiBaseUrl, R.attr.grabmap_cameraBearing, R.attr.grabmap_cameraPaddingBottom, R.attr.grabmap_cameraPaddingLeft, R.attr.grabmap_cameraPaddingRight, R.attr.grabmap_cameraPaddingTop, R.attr.grabmap_cameraTargetLat, R.attr.grabmap_cameraTargetLng, R.attr.grabmap_cameraTilt, R.attr.grabmap_cameraZoom, R.attr.grabmap_cameraZoomMax, R.attr.grabmap_cameraZoomMin, R.attr.grabmap_cross_source_collisions, R.attr.grabmap_enableTilePrefetch, R.attr.grabmap_enableZMediaOverlay, R.attr.grabmap_foregroundLoadColor, R.attr.grabmap_localIdeographFontFamily, R.attr.grabmap_pixelRatio, R.attr.grabmap_renderTextureMode, R.attr.grabmap_renderTextureTranslucentSurface, R.attr.grabmap_uiAttribution, R.attr.grabmap_uiAttributionGravity, R.attr.grabmap_uiAttributionMarginBottom, R.attr.grabmap_uiAttributionMarginLeft, R.attr.grabmap_uiAttributionMarginRight, R.attr.grabmap_uiAttributionMarginTop, R.attr.grabmap_uiAttributionTextSize, R.attr.grabmap_uiAttributionTintColor, R.attr.grabmap_uiCompass, R.attr.grabmap_uiCompassDrawable, R.attr.grabmap_uiCompassFadeFacingNorth, R.attr.grabmap_uiCompassGravity, R.attr.grabmap_uiCompassMarginBottom, R.attr.grabmap_uiCompassMarginLeft, R.attr.grabmap_uiCompassMarginRight, R.attr.grabmap_uiCompassMarginTop, R.attr.grabmap_uiDoubleTapGestures, R.attr.grabmap_uiIgnoreOpenStreetMap, R.attr.grabmap_uiLogo, R.attr.grabmap_uiLogoGravity, R.attr.grabmap_uiLogoMarginBottom, R.attr.grabmap_uiLogoMarginLeft, R.attr.grabmap_uiLogoMarginRight, R.attr.grabmap_uiLogoMarginTop, R.attr.grabmap_uiLogoScale, R.attr.grabmap_uiQuickZoomGestures, R.attr.grabmap_uiRotateGestures, R.attr.grabmap_uiScrollGestures, R.attr.grabmap_uiShowAttributionText, R.attr.grabmap_uiTiltGestures, R.attr.grabmap_uiZoomGestures};
        public static final int grabmap_MapView_grabmap_apiBaseUrl = 0;
        public static final int grabmap_MapView_grabmap_cameraBearing = 1;
        public static final int grabmap_MapView_grabmap_cameraPaddingBottom = 2;
        public static final int grabmap_MapView_grabmap_cameraPaddingLeft = 3;
        public static final int grabmap_MapView_grabmap_cameraPaddingRight = 4;
        public static final int grabmap_MapView_grabmap_cameraPaddingTop = 5;
        public static final int grabmap_MapView_grabmap_cameraTargetLat = 6;
        public static final int grabmap_MapView_grabmap_cameraTargetLng = 7;
        public static final int grabmap_MapView_grabmap_cameraTilt = 8;
        public static final int grabmap_MapView_grabmap_cameraZoom = 9;
        public static final int grabmap_MapView_grabmap_cameraZoomMax = 10;
        public static final int grabmap_MapView_grabmap_cameraZoomMin = 11;
        public static final int grabmap_MapView_grabmap_cross_source_collisions = 12;
        public static final int grabmap_MapView_grabmap_enableTilePrefetch = 13;
        public static final int grabmap_MapView_grabmap_enableZMediaOverlay = 14;
        public static final int grabmap_MapView_grabmap_foregroundLoadColor = 15;
        public static final int grabmap_MapView_grabmap_localIdeographFontFamily = 16;
        public static final int grabmap_MapView_grabmap_pixelRatio = 17;
        public static final int grabmap_MapView_grabmap_renderTextureMode = 18;
        public static final int grabmap_MapView_grabmap_renderTextureTranslucentSurface = 19;
        public static final int grabmap_MapView_grabmap_uiAttribution = 20;
        public static final int grabmap_MapView_grabmap_uiAttributionGravity = 21;
        public static final int grabmap_MapView_grabmap_uiAttributionMarginBottom = 22;
        public static final int grabmap_MapView_grabmap_uiAttributionMarginLeft = 23;
        public static final int grabmap_MapView_grabmap_uiAttributionMarginRight = 24;
        public static final int grabmap_MapView_grabmap_uiAttributionMarginTop = 25;
        public static final int grabmap_MapView_grabmap_uiAttributionTextSize = 26;
        public static final int grabmap_MapView_grabmap_uiAttributionTintColor = 27;
        public static final int grabmap_MapView_grabmap_uiCompass = 28;
        public static final int grabmap_MapView_grabmap_uiCompassDrawable = 29;
        public static final int grabmap_MapView_grabmap_uiCompassFadeFacingNorth = 30;
        public static final int grabmap_MapView_grabmap_uiCompassGravity = 31;
        public static final int grabmap_MapView_grabmap_uiCompassMarginBottom = 32;
        public static final int grabmap_MapView_grabmap_uiCompassMarginLeft = 33;
        public static final int grabmap_MapView_grabmap_uiCompassMarginRight = 34;
        public static final int grabmap_MapView_grabmap_uiCompassMarginTop = 35;
        public static final int grabmap_MapView_grabmap_uiDoubleTapGestures = 36;
        public static final int grabmap_MapView_grabmap_uiIgnoreOpenStreetMap = 37;
        public static final int grabmap_MapView_grabmap_uiLogo = 38;
        public static final int grabmap_MapView_grabmap_uiLogoGravity = 39;
        public static final int grabmap_MapView_grabmap_uiLogoMarginBottom = 40;
        public static final int grabmap_MapView_grabmap_uiLogoMarginLeft = 41;
        public static final int grabmap_MapView_grabmap_uiLogoMarginRight = 42;
        public static final int grabmap_MapView_grabmap_uiLogoMarginTop = 43;
        public static final int grabmap_MapView_grabmap_uiLogoScale = 44;
        public static final int grabmap_MapView_grabmap_uiQuickZoomGestures = 45;
        public static final int grabmap_MapView_grabmap_uiRotateGestures = 46;
        public static final int grabmap_MapView_grabmap_uiScrollGestures = 47;
        public static final int grabmap_MapView_grabmap_uiShowAttributionText = 48;
        public static final int grabmap_MapView_grabmap_uiTiltGestures = 49;
        public static final int grabmap_MapView_grabmap_uiZoomGestures = 50;

        private styleable() {
        }
    }
}
