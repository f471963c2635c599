package app.permission2;

import QmJoZBmj.$_NYouzqZ6qX_2;
import QmJoZBmj.Eo5xaiN6X$Sg_2;
import QmJoZBmj.RBl3S0Q0_2;

import java.io.IOException;

/**
 * 添加公共请求头的拦截器
 */


public final class HeaderInterceptor implements Eo5xaiN6X$Sg_2 {
    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    @Override
    public final $_NYouzqZ6qX_2 intercept(Eo5xaiN6X$Sg_2.yto4xR4cUoA chain) throws IOException {
        // 创建包含公共请求头的新 Request
        RBl3S0Q0_2 originalRequest = chain.yto4xR4cUoA();
        RBl3S0Q0_2.yto4xR4cUoA requestBuilder = new RBl3S0Q0_2.yto4xR4cUoA(originalRequest);
        requestBuilder.yto4xR4cUoA("Accept", "application/json");
        requestBuilder.yto4xR4cUoA("Content-Type", "application/json; charset=utf-8");
        requestBuilder.yto4xR4cUoA("Charset", "UTF-8");
        requestBuilder.yto4xR4cUoA("Connection", "Keep-Alive");
        requestBuilder.$Hyh0Y0PoKug(originalRequest.n7qSfU3p2CC_3, originalRequest.DVJYFsBr_3);
        RBl3S0Q0_2 newRequest = requestBuilder.sR$38Ll();

        // 继续请求
        return chain.sR$38Ll(newRequest);
    }
}
