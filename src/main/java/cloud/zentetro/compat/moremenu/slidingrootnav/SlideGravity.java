package cloud.zentetro.compat.moremenu.slidingrootnav;

/** The side the menu lies on; the root view slides away from it. */
public enum SlideGravity {
    LEFT, RIGHT
}
