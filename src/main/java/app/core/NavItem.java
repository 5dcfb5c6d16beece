package app.core;

/** One entry of HomeActivity's navigation bars: fragment tag, icon and English/Arabic labels. */
public final class NavItem {
    public final String tag;
    public final int iconRes;
    public final String label;
    public final String labelAr;

    public NavItem(String tag, int iconRes, String label, String labelAr) {
        this.tag = tag;
        this.iconRes = iconRes;
        this.label = label;
        this.labelAr = labelAr;
    }
}
