/*
 * Non-instantiable holder for one fixed resource id.
 */
package app.viewtree;

public final class ResourceIds {

    private ResourceIds() {
        // Left blank
    }


    public static final class ViewTreeIds {
        public static final int view_tree_view_model_store_owner;

        static {
            // Because it is set in a static block, it is no compile-time constant and is not
            // inlined into callers.
            view_tree_view_model_store_owner = 2131296917;
        }

        private ViewTreeIds() {
            // Left blank
        }
    }
}
