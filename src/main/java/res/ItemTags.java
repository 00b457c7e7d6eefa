/*
 * View-tag keys that mark a list item whose drag or swipe has started; View.setTag takes only
 * resource ids as keys, so both come from ids.xml.
 */
package res;

public final class ItemTags {

    private ItemTags() {
    }

    public static final class ItemTagKeys {
        public static final int BaseQuickAdapter_dragging_support = R.id.BaseQuickAdapter_dragging_support;
        public static final int BaseQuickAdapter_swiping_support = R.id.BaseQuickAdapter_swiping_support;

        private ItemTagKeys() {
        }
    }
}
