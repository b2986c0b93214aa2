Feature: Greeting

  Scenario: Anna is greeted
    When Anna is greeted
    Then the greeting is "Grüß dich, Anna!"

  Scenario: Jörg is greeted
    When Jörg is greeted
    Then the greeting is "Grüß dich, Jörg!"
