package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int fastScrollEnabled = 2130969182;
        public static int fastScrollHorizontalThumbDrawable = 2130969183;
        public static int fastScrollHorizontalTrackDrawable = 2130969184;
        public static int fastScrollVerticalThumbDrawable = 2130969185;
        public static int fastScrollVerticalTrackDrawable = 2130969186;
        public static int layoutManager = 2130969378;
        public static int recyclerViewStyle = 2130969784;
        public static int reverseLayout = 2130969790;
        public static int spanCount = 2130969913;
        public static int stackFromEnd = 2130969924;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131166125;
        public static int fastscroll_margin = 2131166126;
        public static int fastscroll_minimum_range = 2131166127;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131166156;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131166157;
        public static int item_touch_helper_swipe_escape_velocity = 2131166158;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131362310;

        private id() {
        }
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969378, 2130969790, 2130969913, 2130969924};

        private styleable() {
        }
    }
}
