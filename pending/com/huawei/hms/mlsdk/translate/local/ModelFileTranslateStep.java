/*
 * Continuation that translateByRecentModelAsync attaches to the recent-model-file lookup; it holds
 * the translator, text, language pair and model. If the lookup's $G1UfW() is false, it rethrows
 * the lookup's DVJYFsBr() as MLException; null or empty text fails with code 5. Both failures
 * first lower the translator's activeCount, because they end the leg. Otherwise the file and this
 * step are handed to ModelFileTranslateCall through A34AWr.sR$38Ll.
 */
package com.huawei.hms.mlsdk.translate.local;

import android.text.TextUtils;

import com.huawei.hms.mlsdk.common.MLException;

import java.io.File;

import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.A34AWr;
import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.mY$kA9L_2;
import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.sR$38Ll;

public class ModelFileTranslateStep implements sR$38Ll<File, mY$kA9L_2<String>> {
    public final String text;
    public final String source;
    public final String target;
    public final MLLocalTranslatorModel model;
    public final MLLocalTranslator translator;

    public ModelFileTranslateStep(
        MLLocalTranslator translator, String text,
        String source, String target, MLLocalTranslatorModel model) {
        this.translator = translator;
        this.text = text;
        this.source = source;
        this.target = target;
        this.model = model;
    }

    @Override
    public mY$kA9L_2<String> then(final mY$kA9L_2<File> task) throws MLException {
        if (!task.$G1UfW()) {
            MLLocalTranslator.getActiveCount(translator).decrementAndGet();
            throw (MLException) task.DVJYFsBr();
        }
        if (TextUtils.isEmpty(this.text)) {
            MLLocalTranslator.getActiveCount(translator).decrementAndGet();
            throw new MLException("Translate text is empty", 5);
        }
        final File modelFile = task.$Hyh0Y0PoKug();

        return A34AWr.sR$38Ll(new ModelFileTranslateCall(this, modelFile));
    }
}
