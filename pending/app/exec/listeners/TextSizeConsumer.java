package app.exec.listeners;

import lib.functions.core.AppSettings;

public final class TextSizeConsumer implements AppSettings {
    public final SimulTranslateFragment fragment;

    public TextSizeConsumer(SimulTranslateFragment simulTranslateFragment) {
        this.fragment = simulTranslateFragment;
    }

    /**
     * Value must be a non-null Float, or the cast or unboxing throws. Both views get the same
     * size.
     */
    @Override
    public final Object invoke(Object value) {
        fragment.translationView.setTextSize(((Float) value).floatValue());
        this.fragment.sourceView.setTextSize(((Float) value).floatValue());
        return null;
    }
}
