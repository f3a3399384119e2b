package standin;

/** An uploaded file, served at Backend.API_BASE + "uploads/" + name. */
public record Upload(String name, String originalName, String contentType, byte[] data, long ownerId) {

    public String url() {
        return Backend.API_BASE + "uploads/" + name;
    }
}
