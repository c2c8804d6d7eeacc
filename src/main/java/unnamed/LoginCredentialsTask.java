/*
 * Requires a non-blank username and password, passes them to employeeAccountStore.storeAccount,
 * and maps its true or false result to SUCCESS or UNAUTHORIZED. For a signed-in employee who holds
 * none of permissions 1, 2 or 32768, the submitted username is replaced by that employee's own
 * loaded username. prepare picks one of five preset username and password pairs at random.
 */
package unnamed;

import java.util.Random;

public class LoginCredentialsTask extends AbstractEmployeeTokenHandler {
    public String username;
    public String password;

    @Override
    public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
        // The null check lets a request with no employee keep the username it sent.
        if (employee != null && !employee.hasPermission(1) && !employee.hasPermission(2) && !employee.hasPermission(32768) ) {
            employeeAccountStore.loadUsername(employee);
            username = employee.username;
        }

        // check empty field
        if (isBlank(username) || isBlank(password)) {
            return INVALID;
        }

        // login username and password
        if (employeeAccountStore.storeAccount(username, password)) {
            return SUCCESS;
        }
        return UNAUTHORIZED;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // new Random().nextInt() % 5 ranges over -4..4; only 1 to 4 hit named cases, so 0 and
        // every negative value land on default, about five ninths of calls.
        switch (new Random().nextInt() % 5) {
            case 1:
                username = "Alice";
                password = "<password>";
                break;
            case 2:
                username = "Bruno";
                password = "<password>";
                break;
            case 3:
                username = "Carla";
                password = "<password>";
                break;
            case 4:
                username = "Dario";
                password = "<password>";
                break;
            default:
                username = "Elena";
                password = "<password>";
                break;
        }
    }
}
