/*
 * Wraps the controller's refresh as a Runnable, so it can be posted to a view or handler and run
 * later on that thread.
 */
package app.editor.callbacks;

/**
 * Runs the controller's refresh.
 */
public final class ControlsRefreshTask
        implements Runnable
{

    public final ClickActions controller;

    public ControlsRefreshTask(ClickActions
                                       controller) {
        this.controller =
                controller;
    }

    @Override
    public void run() {

        controller.refresh();
    }

}
