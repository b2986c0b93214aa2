/*
 * Builds the greeting for a name: "Anna" gives "Grüß dich, Anna!".
 */
package hellocucumber;

public class Greeter {
    public String greet(String name) {
        return "Grüß dich, " + name + "!";
    }
}
