package app.exec.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSizeConsumer implements Function1<Float, Unit> {
    public final SimulTranslateFragment fragment;

    public TextSizeConsumer(SimulTranslateFragment simulTranslateFragment) {
        this.fragment = simulTranslateFragment;
    }

    /**
     * Value must be a non-null Float, or the unboxing throws. Both views get the same
     * size.
     */
    @Override
    public final Unit invoke(Float value) {
        fragment.sourceText.setTextSize(value.floatValue());
        this.fragment.translatedText.setTextSize(value.floatValue());
        return Unit.INSTANCE;
    }
}
