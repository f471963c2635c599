/*
 * Adds to ApiClient the view that subscribers cast in order to write results back; ProfileView and
 * ProfileCallback declare no methods.
 */
package app.di.profile;

import androidx.appcompat.app.AppCompatActivity;

public class ProfilePresenter extends ApiClient {

    public final ProfileView view;

    public ProfilePresenter(AppCompatActivity activity, String baseUrl, ProfileView view) {
        super(activity, baseUrl);
        this.view = view;
    }

    public interface ProfileView {
    }

    public interface ProfileCallback {
    }
}
