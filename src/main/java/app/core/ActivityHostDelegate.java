/*
 * Adapts a BaseActivity to the owner interfaces a fragment host needs. Every listener
 * registration, registry, lifecycle, view-model store and back-press dispatcher request is
 * forwarded to that one activity, so fragments share the activity's state instead of holding their
 * own. The only logic of its own is the host-view check, and fragment attachment is accepted and
 * ignored.
 */
package app.core;

import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

public final class ActivityHostDelegate extends FragmentHostBase implements ConfigurationListenerOwner, TrimMemoryListenerOwner, MultiWindowListenerOwner, PictureInPictureListenerOwner, ModelStoreOwner, BackPressDispatcherOwner, ResultRegistryOwner, SavedStateOwner, FragmentAttachListener, MenuEntryHost {
    /**
     * Typed as BaseActivity, which the forwarding methods need in order to reach its registries
     * and listener lists.
     */
    public final BaseActivity host;

    public ActivityHostDelegate(BaseActivity baseActivity) {
        super(baseActivity);
        this.host = baseActivity;
    }

    @Override
    public final BackPressDispatcher getBackPressDispatcher() {
        return this.host.getBackPressDispatcher();
    }

    @Override
    public final void onFragmentAttached(Fragment fragment) {
    }

    @Override
    public final void addConfigurationListener(EventConsumer listener) {
        this.host.addConfigurationListener(listener);
    }

    @Override
    public final void removeConfigurationListener(EventConsumer listener) {
        this.host.removeConfigurationListener(listener);
    }

    @Override
    public final ResultRegistry getResultRegistry() {
        return this.host.resultRegistry;
    }

    @Override
    public final void addContextListener(ChangeListener onConfigurationChangedListener) {
        this.host.addContextListener(onConfigurationChangedListener);
    }

    @Override
    public final void addTrimMemoryListener(EventConsumer listener) {
        this.host.addTrimMemoryListener(listener);
    }

    @Override
    public final StateCallback getLifecycle() {
        return this.host.lifecycle;
    }

    /**
     * Returns the registry held by the activity's saved-state controller, not the controller
     * itself.
     */
    @Override
    public final SavedStateStore getSavedStateRegistry() {
        return this.host.savedStateController.registry;
    }

    @Override
    public final ModelStore getViewModelStore() {
        return this.host.getViewModelStore();
    }

    @Override
    public final void addMenuEntryProvider(MenuEntryProvider provider) {
        this.host.addMenuEntryProvider(provider);
    }

    @Override
    public final void removeTrimMemoryListener(EventConsumer listener) {
        this.host.removeTrimMemoryListener(listener);
    }

    @Override
    public final void addMultiWindowListener(EventConsumer listener) {
        this.host.addMultiWindowListener(listener);
    }

    @Override
    public final void removeMultiWindowListener(EventConsumer listener) {
        this.host.removeMultiWindowListener(listener);
    }

    @Override
    public final void addPictureInPictureListener(EventConsumer listener) {
        this.host.addPictureInPictureListener(listener);
    }

    @Override
    public final void removeMenuEntryProvider(MenuEntryProvider provider) {
        this.host.removeMenuEntryProvider(provider);
    }

    @Override
    public final View findHostView(int i) {
        // Looks the id up in the activity's view hierarchy and returns null when no view has that
        // id.
        return this.host.findViewById(i);
    }

    @Override
    public final boolean hasHostView() {
        Window w = this.host.getWindow();
        // peekDecorView, unlike getDecorView, does not create the decor view, so this reports
        // false until the window already has one; a missing window also gives false.
        return (w == null || w.peekDecorView() == null) ? false : true;
    }
}
