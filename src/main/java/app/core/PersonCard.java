package app.core;

/** One card of a cast or crew row on the detail screens: name, role line and photo address. */
public final class PersonCard {
    public final String name;
    public final String role;
    public final String photoUrl;

    public PersonCard(String name, String role, String photoUrl) {
        this.name = name;
        this.role = role;
        this.photoUrl = photoUrl;
    }
}
