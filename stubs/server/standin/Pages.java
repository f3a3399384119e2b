package standin;

/** The static pages the app opens in a web view: terms of use and privacy policy. */
final class Pages {

    private Pages() {
    }

    static void register(Routes routes) {
        routes.add("/agreement.html", request -> Reply.html(page("用户协议",
                "欢迎使用本应用。注册或使用本应用的服务，即表示您已阅读并同意本协议。",
                "您应使用真实、合法的信息注册账号，并妥善保管您的账号。因您保管不善造成的损失由您自行承担。",
                "您在使用漂流瓶、广场、剧本和聊天等功能时，不得发布违法、侵权、骚扰或其他不良信息。",
                "金币、会员等虚拟服务仅限在本应用内使用，不可兑换为现金，法律另有规定的除外。",
                "我们可能根据业务需要修改本协议，修改后的协议将在应用内公布。")));
        routes.add("/privacy.html", request -> Reply.html(page("隐私政策",
                "我们重视您的个人信息保护。本政策说明我们收集哪些信息以及如何使用这些信息。",
                "为完成登录和注册，我们会收集您的微信标识、昵称、头像、性别和生日，以及设备型号和设备标识。",
                "在您授权后，我们会使用您的位置信息，用于展示附近的人和同城动态。",
                "我们不会向第三方出售您的个人信息。您可以在设置中修改资料或注销账号。",
                "如对本政策有任何疑问，您可以通过应用内的意见反馈与我们联系。")));
    }

    private static String page(String title, String... paragraphs) {
        StringBuilder html = new StringBuilder()
                .append("<!DOCTYPE html>\n<html lang=\"zh-CN\">\n<head>\n<meta charset=\"utf-8\">\n")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n")
                .append("<title>").append(title).append("</title>\n</head>\n<body>\n")
                .append("<h1>").append(title).append("</h1>\n");
        for (String paragraph : paragraphs) {
            html.append("<p>").append(paragraph).append("</p>\n");
        }
        return html.append("</body>\n</html>\n").toString();
    }
}
