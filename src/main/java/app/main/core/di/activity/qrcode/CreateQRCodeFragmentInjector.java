/*
 * Declares the injection method through which a CreateQRCodeFragment receives its dependencies.
 */
package app.main.core.di.activity.qrcode;

import com.elretra.cameratranslator.ui.activity.qrcode.CreateQRCodeFragment;

public interface CreateQRCodeFragmentInjector {
    void injectCreateQRCodeFragment(CreateQRCodeFragment createQRCodeFragment);
}
