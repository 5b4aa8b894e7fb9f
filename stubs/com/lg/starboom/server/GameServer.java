// Stand-in for the game's server, on the port of the server_url setting: it verifies an order,
// answering code 0 when OrderSn and PurchaseId are both given, code 1 otherwise.
package com.lg.starboom.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public class GameServer {
    private final HttpServer server;

    public GameServer(String serverUrl) throws IOException {
        URI uri = URI.create(serverUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            JSONObject order = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String orderSn = order.getString("OrderSn");
            String purchaseId = order.getString("PurchaseId");
            boolean valid = orderSn != null && !orderSn.isEmpty() && purchaseId != null && !purchaseId.isEmpty();
            byte[] answer = (valid ? "{\"code\":0,\"msg\":\"verified\"}" : "{\"code\":1,\"msg\":\"invalid order\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
