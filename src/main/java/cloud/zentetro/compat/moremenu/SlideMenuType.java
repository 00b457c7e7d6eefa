package cloud.zentetro.compat.moremenu;

/** The side menu's look and item list; see SlideMenuBaseActivity and MoreMenu. */
public enum SlideMenuType {
    TYPE0, TYPE1, TYPE2, TYPE3
}
