package app.exec.listeners;

public final class DelayedTask implements Runnable {
    public final PageHost pageHost;

    public DelayedTask(PageHost pageHost) {
        this.pageHost = pageHost;
    }

    @Override
    public final void run() {
        // 130 is View.FOCUS_DOWN, so this scrolls the view to its bottom.
        pageHost.binding.scrollView.fullScroll(130);
    }
}
