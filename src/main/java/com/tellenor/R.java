package com.tellenor;

public final class R
{
    public final static class style
    {
        public final static int AppBaseTheme = 0x7f0a0005;

        public final static int AppTheme = 0x7f0a0085;
    }

    public final static class string
    {
        public final static int app_name = 0x7f07001b;
    }

    public final static class drawable
    {
        public final static int ic_launcher = 0x7f02007a;

        public final static int icon = 0x7f02007e;

        public final static int logomain = 0x7f020090;
    }
}
