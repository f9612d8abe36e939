/*
 * Static checks of a CPF string by its two check digits and of a date string by a strict
 * dd/MM/yyyy parse. Both return false, rather than throw, on null or malformed input.
 */
package com.br.welbevex.Config;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Validacoes {

    /**
     * Eleven digits, not all the same, whose last two are the CPF's check digits.
     */
    public static boolean ValidarCPF(String cpf) {
        if (cpf == null || !cpf.matches("\\d{11}") || cpf.matches("(\\d)\\1{10}")) {
            return false;
        }
        // Digit 9 is checked with weights 10 down to 2 over the first nine digits, and digit 10
        // with weights 11 down to 2 over the first ten. For 52998224725 the first sum is 295, and
        // 2950 % 11 = 2, which matches the tenth digit 2.
        for (int digito = 9; digito <= 10; digito++) {
            int soma = 0;
            for (int i = 0; i < digito; i++) {
                soma += (cpf.charAt(i) - '0') * (digito + 1 - i);
            }
            int resto = (soma * 10) % 11;
            if (resto == 10) {
                resto = 0;
            }
            if (resto != cpf.charAt(digito) - '0') {
                return false;
            }
        }
        return true;
    }

    /**
     * A real date in dd/MM/yyyy.
     */
    public static boolean ValidarData(String data) {
        if (data == null || !data.matches("\\d{2}/\\d{2}/\\d{4}")) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // With lenient parsing, 31/02/1985 would roll over into March and pass. The regex above is
        // needed too, because parse accepts a valid date followed by trailing text.
        sdf.setLenient(false);
        try {
            sdf.parse(data);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
