// Stand-in for the app's server; users are ID=NICKNAME,AVATAR_URL.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Properties;
import java.util.Scanner;

public class ChatServer {
    public static HttpServer start(int port, Properties users) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/app/getUserData", exchange -> {
            String form = URLDecoder.decode(new Scanner(exchange.getRequestBody(), "UTF-8").nextLine(), "UTF-8");
            String id = form.replaceAll(".*\"coverUserId\":\"([^\"]*)\".*", "$1");
            String[] fields = users.getProperty(id, "").split(",", 2);
            String answer = fields.length < 2 ? "{\"m_istatus\":0}"
                    : String.format("{\"m_istatus\":1,\"m_object\":{\"t_id\":%s,\"t_nickName\":\"%s\",\"t_handImg\":\"%s\"}}", id, fields[0], fields[1]);
            byte[] body = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
