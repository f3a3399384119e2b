package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import java.util.Locale;
import java.util.Map;

/** File uploads (api/Upload/UploadHead, UploadChatImage) and serving them back under /uploads/. */
final class UploadApi {

    static final Map<String, String> TYPES = Map.of(
            ".png", "image/png", ".jpg", "image/jpeg", ".jpeg", "image/jpeg", ".gif", "image/gif",
            ".webp", "image/webp", ".bmp", "image/bmp", ".mp3", "audio/mpeg", ".amr", "audio/amr",
            ".mp4", "video/mp4", ".aac", "audio/aac");

    private UploadApi() {
    }

    static void register(Routes routes) {
        routes.add("/api/Upload/UploadHead", UploadApi::uploadHead)
              .add("/api/Upload/UploadChatImage", UploadApi::uploadImages)
              .add("/uploads/", UploadApi::serve);
    }

    /** POST multipart with a part "file", with the session token: data = the file's URL. */
    private static Reply uploadHead(Request request) {
        Account account = AccountApi.signedIn(request);
        if (account == null) {
            return Reply.sessionInvalid();
        }
        Multipart.Part file = request.part("file");
        if (file == null || file.data().length == 0) {
            return Reply.fail(400, "请选择要上传的文件");
        }
        String extension = extension(file.filename(), file.contentType());
        Upload upload = Backend.store().saveUpload(file.filename(), extension,
                TYPES.getOrDefault(extension, "application/octet-stream"), file.data(), account.id);
        return Reply.ok(new JsonPrimitive(upload.url()));
    }

    /** POST multipart with one or more parts "file": data = the files' URLs, in order. */
    static Reply uploadImages(Request request) {
        Account account = AccountApi.signedIn(request);
        if (account == null) {
            return Reply.sessionInvalid();
        }
        JsonArray urls = new JsonArray();
        for (Multipart.Part file : request.parts()) {
            if (file.filename() != null && file.data().length > 0) {
                String extension = extension(file.filename(), file.contentType());
                urls.add(Backend.store().saveUpload(file.filename(), extension,
                        TYPES.getOrDefault(extension, "application/octet-stream"), file.data(), account.id).url());
            }
        }
        return urls.isEmpty() ? Reply.fail(400, "请选择要上传的图片") : Reply.ok(urls);
    }

    /** GET /uploads/<name>: the stored bytes. */
    private static Reply serve(Request request) {
        Upload upload = Backend.store().upload(request.path().substring("/uploads/".length()));
        return upload == null ? Reply.notFound() : Reply.bytes(upload.contentType(), upload.data());
    }

    /** ".png" etc. from the original file name, else from the part's content type. */
    private static String extension(String filename, String contentType) {
        if (filename != null) {
            int dot = filename.lastIndexOf('.');
            String extension = dot < 0 ? "" : filename.substring(dot).toLowerCase(Locale.ROOT);
            if (extension.matches("\\.[a-z0-9]{1,5}")) {
                return extension;
            }
        }
        if (contentType != null) {
            for (Map.Entry<String, String> type : TYPES.entrySet()) {
                if (contentType.toLowerCase(Locale.ROOT).startsWith(type.getValue())) {
                    return type.getKey();
                }
            }
        }
        return ".bin";
    }
}
