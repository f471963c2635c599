package app.norreren;

import org.jetbrains.annotations.NotNull;

import app.util.CommonUtils;

import retrofit2.Retrofit;

public class ApiHolder  {

    @NotNull
    public final Retrofit retrofit;

    public ApiHolder() {
        // Builds Retrofit from the app context. TextToPdfRequest shares one holder.
        this.retrofit = CommonUtils.createApiService(AppContextHolder.get());
    }
}
