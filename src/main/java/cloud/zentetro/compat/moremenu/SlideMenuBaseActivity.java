/*
 * Hosts a subclass's own layout inside a sliding side menu. onCreate installs a fixed shell layout
 * through the base setContentView, binds the content wrapper and a front overlay view, and then
 * builds the menu through SlideMenuController. The overridden setContentView(int) inflates the
 * subclass layout into the wrapper, so subclasses call it after super.onCreate. The overlay is
 * shown with a rising alpha while the menu is dragged, hidden again once the menu is hidden, and
 * closes the menu when tapped.
 */
package cloud.zentetro.compat.moremenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import callback.DragListener;
import callback.DragStateListener;

import config.AppConfig;

import cloud.zentetro.common.activity.ToolbarBaseActivity;

import res.R;

/**
 * Activity that places its content inside a sliding side menu.
 */
public class SlideMenuBaseActivity extends ToolbarBaseActivity implements DragStateListener {

    private SlideMenuController menuController;
    private View contentView;
    private ViewGroup contentWrapper;
    private View frontView;

    /**
     * TYPE0 and TYPE1 get their own drawer and row layouts, and every other type falls back to the
     * TYPE0 pair; MoreMenu still chooses the item list by type.
     */
    private void setupSlideMenu(@Nullable Bundle savedInstanceState) {
        menuController = new SlideMenuController();
        switch (AppConfig.getSlideMenuType()) {
            case TYPE0:
                menuController.setupMenu(this, getToolbar(), savedInstanceState, R.layout.slide_menu_left_drawer_layout_type0,
                        R.layout.slide_menu_item_layout_type0);
                break;
            case TYPE1:
                menuController.setupMenu(this, getToolbar(), savedInstanceState, R.layout.slide_menu_left_drawer_layout_type1,
                        R.layout.slide_menu_item_layout_type1);
                break;
            default:
                menuController.setupMenu(this, getToolbar(), savedInstanceState, R.layout.slide_menu_left_drawer_layout_type0,
                        R.layout.slide_menu_item_layout_type0);
                break;
        }

        menuController.addDragStateListener(this);
        menuController.addDragListener(new DragListener() {
            @Override
            public void onDrag(float v) {
                // Example: v = 0.5 gives 50, below 100, so alpha becomes 0.7; v = 0.9 gives 1.1,
                // capped to 1; at v = 1 or more the front view is left unchanged.
                float alpha = v * 100;
                if (alpha < 100) {
                    alpha = v + 0.2f;
                    if (alpha > 1) {
                        alpha = 1;
                    }

                    frontView.setVisibility(View.VISIBLE);
                    frontView.setAlpha(alpha);
                }



            }
        });
    }

    private void bindViews() {
        contentWrapper = super.findViewById(R.id.slide_menu_content_wrapper_view);
        frontView = super.findViewById(R.id.slide_menu_view_front);
        // The overlay covers the content while the menu is out, so a tap on it closes the menu
        // instead of reaching the content.
        frontView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuController.closeMenu();
            }
        });
    }

    /**
     * Closes the menu if it's opened.
     */
    public void closeMenu() {
        menuController.closeMenu();
    }

    /**
     * Finds a view with the specified id inside the inflated content layout.
     */
    public <T extends View> T findContentViewById(@IdRes int id) {
        // contentView stays null until setContentView(int) has run.
        return contentView.findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the base implementation to install the menu shell; this class's own override would
        // try to inflate into contentWrapper, which is still null at this point.
        super.setContentView(R.layout.slide_menu_activity);

        // bindViews runs first so frontView is set before setupSlideMenu registers the drag
        // listener that changes it.
        bindViews();
        setupSlideMenu(savedInstanceState);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // With attachToRoot true, inflate returns contentWrapper itself, so contentView is the
        // wrapper and findContentViewById searches everything inflated into it.
        this.contentView = LayoutInflater.from(this).inflate(layoutResID, contentWrapper, true);
    }

    @Override
    public void onDragStateChanged(boolean dragging) {

        updateFrontVisibility();
    }

    @Override
    public void onDragFinished() {
        updateFrontVisibility();
    }

    /**
     * Hides the overlay once the menu is fully hidden so it stops catching taps on the content;
     * otherwise it stays shown.
     */
    private void updateFrontVisibility() {
        if (menuController.isMenuHidden()) {
            frontView.setVisibility(View.GONE);
        } else {
            frontView.setVisibility(View.VISIBLE);
        }
    }
}
