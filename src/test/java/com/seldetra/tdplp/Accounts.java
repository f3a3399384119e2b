package com.seldetra.tdplp;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.Account;
import standin.Backend;
import standin.Store;

/** Accounts on the backend stand-in, and what another user's device does there. */
public final class Accounts {

    private Accounts() {
    }

    /** A user who has signed up (and so is an IM user). */
    public static Account registered(String nickname, int sex) {
        Store store = Backend.store();
        Account account = store.createAccount("wx_" + nickname, nickname);
        account.registered = true;
        account.sex = sex;
        account.imToken = store.imTokenOf(store.putImUser(String.valueOf(account.id), account.openid, nickname, ""));
        return account;
    }

    /** Leaves the app signed in as this user, as sign-in does. */
    public static void signIn(Context context, Account account) {
        context.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).edit()
                .putString("appToken", Backend.store().openSession(account))
                .putBoolean("appIsNewUser", false)
                .putBoolean("isFirst", false)
                .putString("imUserId", String.valueOf(account.id))
                .putString("imToken", account.imToken)
                .apply();
    }

    /** Sends an IM message from another user's device: contentJson is {"type":..,...}. */
    public static void send(Account from, Account to, int line, String contentJson) {
        String answer = im(from, "send", "{\"clientId\":\"other-device\",\"conversation\":{\"type\":0,\"target\":\"" + to.id
                + "\",\"line\":" + line + "},\"content\":" + contentJson + "}");
        if (!answer.contains("\"code\":0")) {
            throw new IllegalStateException(answer);
        }
    }

    /** What another user's device receives when it pulls its messages (the raw answer). */
    public static String received(Account by) {
        return im(by, "pull", "{\"since\":0,\"clientId\":\"other-device\"}");
    }

    private static String im(Account as, String call, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://im.app.example:18080/im/message/" + call).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("token", as.imToken);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the backend as another user's signed-in device would: POST a JSON body, returns the answer. */
    public static String post(Account as, String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Backend.API_BASE + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("token", Backend.store().openSession(as));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String text(String text) {
        return "{\"type\":1,\"content\":\"" + text + "\"}";
    }
}
