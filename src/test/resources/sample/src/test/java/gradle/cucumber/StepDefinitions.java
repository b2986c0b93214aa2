/*
 * Cucumber steps: the When step stores Greeter's greeting for a name, and the Then step asserts it
 * equals the quoted text.
 */
package gradle.cucumber;

import static org.junit.Assert.assertEquals;

import hellocucumber.Greeter;
import io.cucumber.java.en.Then;
import io.cucumber.java.en.When;

public class StepDefinitions {
    private String greeting;

    @When("{word} is greeted")
    public void isGreeted(String name) {
        greeting = new Greeter().greet(name);
    }

    @Then("the greeting is {string}")
    public void theGreetingIs(String expected) {
        assertEquals(expected, greeting);
    }
}
