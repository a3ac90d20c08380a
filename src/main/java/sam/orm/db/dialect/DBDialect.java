/*
 * Base class that each database dialect extends to turn portable SQL and schema objects into
 * vendor text. translateQuery walks a query, skipping quoted literals. When a name from
 * getFuncoesATraduzir is followed by an opening parenthesis, it records the name, its span and
 * each argument's span in an SQLFunction, using getIndexFimParametros and getParametros. It then
 * lets the subclass rewrite that span through traduzirSqlFunction, for which
 * tradutorGenericoFuncao is a helper. The remaining concrete methods build DDL for tables, columns
 * and indexes on top of getTipoDDL, append paging clauses, and pull SQL state, error code or
 * message fragments out of SQLExceptions.
 */
package sam.orm.db.dialect;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import sam.kernel.exceptions.BancoDadosException;
import sam.types.Campo;
import sam.types.CampoDoIndice;
import sam.types.ConnectionBroken;
import sam.types.Decimal;
import sam.types.Indice;
import sam.types.Tabela;
import sam.types.exception.MultiOrmException;

public abstract class DBDialect {

    /**
     * Upper-case names of the portable SQL functions; translateQuery itself matches only against
     * getFuncoesATraduzir, so subclasses decide how this list is used.
     */
    protected String functionsName[] = { "NEXTID", "LIMIT", "OFFSET", "NUMMESES", "DAY", "YEAR", "MONTH", "LENGTH", "SUBSTR", "CONCAT" };

    public abstract void finalizarBanco();

    /**
     * translateQuery upper-cases each candidate token before calling contains, so the returned set
     * must hold upper-case names to ever match; it is called once per letter or digit scanned.
     */
    public abstract Set<String> getFuncoesATraduzir();

    /**
     * The returned int is added to the scan position in translateQuery, which at that moment sits
     * on the last letter of the function name, so it must move the scan past the rewritten text.
     */
    public abstract int traduzirSqlFunction(StringBuilder sql, SQLFunction function);

    public abstract String getDefaultSchema(ConnectionBroken c);

    public abstract String getCatalog(ConnectionBroken c);

    public abstract String normalizeSQL(String sql);

    public abstract boolean requerNormalizacaoSQL();

    public abstract boolean idIsAutoGenerate();

    public abstract String getTipoDDL(Campo.TipoCampo type, Decimal tamanho, boolean isID);

    public abstract String[] startNewDataBase();

    public abstract String dropTable(String nomeTabela, boolean cascade);

    public abstract String dropColuna(String tabela, String coluna);

    public abstract String[] dropConstraint(String tabela, String constraintName, int tipo);

    public abstract String renameColumn(String tabela, String atualNome, String novoNome);

    public abstract String alterTableAddColumn(Campo campo);

    public abstract String alterColumnForNotNull(Campo campo);

    public abstract String alterColumnForNull(Campo campo);

    public abstract String alterColumnType(Campo campo);

    public abstract String[] alterSequence(String nomeSequence, Long novoValor);

    public abstract MultiOrmException translateException(SQLException ex) throws Exception;

    /**
     * Rewrites the builder in place, one function call at a time, leaving text inside single
     * quotes untouched.
     */
    public void translateQuery(StringBuilder query) {
        Character caractere;
        StringBuilder token = new StringBuilder();
        int index, index2;
        String func;
        SQLFunction sqlFunction;

        // query.length() is re-read on every pass because each translation changes the builder's
        // length.
        for (index = 0; index < query.length(); index++) {
            caractere = query.charAt(index);
            if ('\'' == caractere) {
                // Localiza o próximo '
                index = query.indexOf(String.valueOf(caractere), index + 1);
                // Cleared so a function name cannot be pieced together across a literal.
                token.setLength(0);
                if (index == -1)
                    throw new RuntimeException("Delimitador final não encontrado");
            } else {
                // Aguarda a concatenação de caracteres de nome de função
                if (!Character.isLetterOrDigit(caractere)) {
                    token.setLength(0);
                    continue;
                }

                token.append(caractere);

                // Recupera o nome da função
                func = token.toString().toUpperCase();
                // The check runs after every appended character, so a longer word such as DAYS
                // first matches DAY; the parenthesis test below then rejects it because the next
                // text is S( and not just (.
                if (!getFuncoesATraduzir().contains(func))
                    continue;

                // Nenhum parênteses encontrado
                index2 = query.indexOf("(", index);
                if (index2 == -1)
                    continue;

                // Verifica se houve concatenação(espaços) entre o nome da função
                // e o parênteses inicial
                if (!query.substring(index + 1, index2 + 1).trim().equals("("))
                    continue;

                // Inicia o armazenamento de parâmetros da função
                sqlFunction = new SQLFunction();

                sqlFunction.setNome(func);
                // For SELECT YEAR (d) the token ends at index 10 with length 4, so the start is 10
                // - 3 = 7, the Y; the opening parenthesis is at 12.
                sqlFunction.setIndexInicio(index - (token.length() - 1)); // Deve
                // iniciar
                // na
                // primeira
                // letra
                // do
                // nome
                // da
                // função
                // e
                // não
                // na
                // última
                sqlFunction.setIndexInicioParam(index2);

                // Localiza o parenteze final e o caractere atual é atualizado
                index2 = getIndexFimParametros(query, index2);

                // Is -1 when the parentheses never close, in which case getParametros finds no
                // parameters.
                sqlFunction.setIndexFim(index2);
                // Argument spans are taken from the unmodified text, so they must be computed
                // before traduzirSqlFunction edits the builder.
                sqlFunction.setParmetros(getParametros(query, sqlFunction.getIndexInicioParam(), sqlFunction.getIndexFim()));

                index2 = traduzirSqlFunction(query, sqlFunction);

                index += index2;
                // Cleared so the inserted replacement text does not extend the old function name.
                token.setLength(0);
            }
        }
    }

    /**
     * Retorna o index do parenteze final na função, pois dentro do parametro da
     * função pode ter outras funções com seu parenteze final, então o algoritmo
     * recupera somente o parenteze final da função solicitada
     * 
     * @param query
     *            - comando SQL que possui a função
     * @param indexQueryInicioParms
     *            - index do parênteses inicial da função
     */
    private int getIndexFimParametros(StringBuilder query, int indexQueryInicioParms) {
        Character c;
        // Counts parentheses opened inside the arguments and not yet closed.
        Integer nivel = 0;
        int i;

        for (i = indexQueryInicioParms + 1; i < query.length(); i++) {
            c = query.charAt(i);
            // Parentheses inside quoted literals are skipped along with the literal.
            if ('\'' == c) {
                // Localiza o próximo '
                i = query.indexOf(String.valueOf(c), i + 1);
                if (i == -1)
                    throw new RuntimeException("Delimitador final não encontrado");
            } else {
                if (c.equals('(')) {
                    nivel++;
                    continue;
                }
                if (c.equals(')')) {
                    // The first ')' at depth zero closes the requested call; in DAY(SUBSTR(x,1,2))
                    // with the opening parenthesis at 3, the ')' at 16 drops the depth back to 0
                    // and the one at 17 is returned.
                    if (nivel == 0)
                        return i;
                    nivel--;
                    continue;
                }
            }
        }

        // Reached only when no matching ')' exists.
        return -1;
    }

    /**
     * Retorna um list de pares do indices de inicio e fim dos parâmetros da
     * função
     */
    private List<int[]> getParametros(StringBuilder sql, int indexQueryInicioParms, int indexQueryFimParms) {
        Character c;
        // index marks where the current argument starts, just after the opening parenthesis or the
        // previous separator.
        int i, index = indexQueryInicioParms + 1;
        List<int[]> params;
        int nivel = 0;

        params = new ArrayList<int[]>();

        // An empty "()", where start+1 equals end, is returned as no parameters.
        if (indexQueryInicioParms + 1 == indexQueryFimParms)
            return params;

        // The end index is included so the closing parenthesis itself ends the last argument.
        for (i = indexQueryInicioParms + 1; i <= indexQueryFimParms; i++) {
            c = sql.charAt(i);
            if ('\'' == c) {
                // Localiza o próximo '
                i = sql.indexOf(String.valueOf(c), i + 1);
                // A literal that closes beyond the call's closing parenthesis is treated the same
                // as an unterminated one.
                if (i == -1 || i > indexQueryFimParms)
                    throw new RuntimeException("Delimitador final não encontrado");
            } else {
                if (c.equals('(')) {
                    nivel++;
                    continue;
                }

                // A comma or ')' at depth zero ends an argument, recorded as inclusive [start,
                // end] with surrounding spaces kept; CONCAT(a, b) with the parenthesis at 6 yields
                // [7,7] for a and [9,10] for " b".
                if (c.equals(',') || c.equals(')')) {
                    if (nivel == 0) {
                        params.add(new int[] { index, i - 1 });
                        index = i + 1; // Novo inicio do indice
                    }
                }

                // Only inner parentheses lower the depth; the final one is left alone since it has
                // already closed the last argument.
                if (c.equals(')')) {
                    if (i < indexQueryFimParms)
                        nivel--;
                }
            }
        }
        return params;
    }

    /**
     * Fills placeholders P#0 to P#9 in the template with the argument texts, then replaces the
     * whole call, from the first letter of its name through its closing parenthesis, with the
     * result; for YEAR(d) and template EXTRACT(YEAR FROM P#0) the call becomes EXTRACT(YEAR FROM
     * d).
     */
    protected void tradutorGenericoFuncao(StringBuilder sql, SQLFunction func, String fTrad) {
        String valorParam;
        int index;
        Integer inteiroP;

        if (fTrad.contains("P#")) {
            while (true) {
                index = fTrad.indexOf("P#");
                if (index == -1)
                    break;
                // Only one digit after P# is read, so argument numbers run from 0 to 9 and index
                // the zero-based list from getParametros.
                inteiroP = Integer.parseInt(fTrad.substring(index + 2, index + 3));

                valorParam = getValorParametro(sql, func, inteiroP);
                // String.replace swaps every occurrence of that placeholder at once, so the loop
                // runs once per distinct number.
                fTrad = fTrad.replace("P#" + inteiroP, valorParam);
            }
        }

        // Arguments were read above, before this deletion shifts the positions they refer to.
        sql.delete(func.getIndexInicio(), func.getIndexFim() + 1);
        sql.insert(func.getIndexInicio(), fTrad);
    }

    protected String getValorParametro(StringBuilder sql, SQLFunction func, int inteiroP) {
        // The stored end is inclusive, hence +1; the text keeps any spaces around the argument.
        return sql.substring(func.getParmetros().get(inteiroP)[0], func.getParmetros().get(inteiroP)[1] + 1);
    }

    protected String extractSqlState(SQLException sqle) {
        // Falls back along the getNextException chain until some exception carries a non-null SQL
        // state; null if none does.
        String sqlState = sqle.getSQLState();
        SQLException subSqle = sqle.getNextException();
        while (sqlState == null && subSqle != null) {
            sqlState = subSqle.getSQLState();
            subSqle = subSqle.getNextException();
        }
        return sqlState;
    }

    protected int extractErrorCode(SQLException sqle) {
        // An error code of 0 is treated as absent, so the chain is walked until a non-zero code
        // appears; 0 if none does.
        int errorCode = sqle.getErrorCode();
        SQLException subSqle = sqle.getNextException();
        while (errorCode == 0 && subSqle != null) {
            errorCode = subSqle.getErrorCode();
            subSqle = subSqle.getNextException();
        }
        return errorCode;
    }

    /**
     * Returns the text between the first leading marker and the next trailing marker, to the end
     * of the message if trailing is absent, or null if leading is absent; for message a[b]c with [
     * and ] it returns b.
     */
    protected String extractUsingTemplate(String leading, String trailing, String message) {
        String usingIt = null;
        int startIndex = message.indexOf(leading);
        if (startIndex < 0)
            usingIt = null;
        else {
            startIndex += leading.length();
            int endIndex = message.indexOf(trailing, startIndex);
            if (endIndex < 0)
                endIndex = message.length();
            usingIt = message.substring(startIndex, endIndex);
        }
        return usingIt;
    }

    public String criaTabela(Tabela tabela) {
        StringBuilder ddl = new StringBuilder();
        boolean first;

        ddl.append("Create Table ").append(tabela.getNome()).append(" ( ");

        // With no column list the statement is emitted with empty parentheses.
        if (tabela.getCampos() != null) {
            first = true;
            for (Campo c : tabela.getCampos()) {
                if (!first)
                    ddl.append(", ");

                ddl.append(criaCampo(c)).append(" ");
                first = false;
            }
        }

        ddl.append(")");
        return ddl.toString();
    }

    public String criaCampo(Campo campo) {
        StringBuilder ddl = new StringBuilder();

        ddl.append(campo.getNome());
        // getTipoDDL output is appended straight after the name, so it must supply its own leading
        // space; isID is true when the column name equals the table name plus id, ignoring case.
        ddl.append(getTipoDDL(campo.getTipo(), campo.getTamanho(), campo.getNome().equalsIgnoreCase(campo.getTabela() + "id")));

        if (campo.isRequerido())
            ddl.append(" NOT NULL ");
        else
            ddl.append(" NULL ");

        return ddl.toString();
    }

    public String alterTableDropColumn(Campo campo) {
        return "ALTER TABLE " + campo.getTabela() + " DROP COLUMN " + campo.getNome();
    }

    /**
     * Type 0 gives a primary key on the first field only, 1 a unique index and 2 a plain index
     * over all fields in order, and any other value a foreign key from the first field, with ON
     * DELETE CASCADE added for 4. The table always comes from the first field, so an empty field
     * list fails on get(0).
     */
    public String criaIndice(Indice indice) {
        StringBuilder ddl;
        int i;

        if (indice.getTipo() == 0) {
            ddl = new StringBuilder();
            ddl.append(" ALTER TABLE ").append(indice.getCampos().get(0).getTabela());
            ddl.append(" ADD PRIMARY KEY (").append(indice.getCampos().get(0).getNome()).append(") ");
        }

        else if (indice.getTipo() == 1) {

            StringBuilder temp = new StringBuilder();
            i = 0;
            for (CampoDoIndice c : indice.getCampos()) {
                if (i != 0)
                    temp.append(", ");

                temp.append(c.getNome());
                i++;
            }

            ddl = new StringBuilder();
            ddl.append(" CREATE UNIQUE INDEX ").append(indice.getNome()).append(" ON ").append(indice.getCampos().get(0).getTabela());
            ddl.append(" (").append(temp).append(")");
        }

        else if (indice.getTipo() == 2) {
            StringBuilder temp = new StringBuilder();
            i = 0;
            for (CampoDoIndice c : indice.getCampos()) {
                if (i != 0)
                    temp.append(", ");

                temp.append(c.getNome());
                i++;
            }

            ddl = new StringBuilder();
            ddl.append(" CREATE INDEX ").append(indice.getNome()).append(" ON ").append(indice.getCampos().get(0).getTabela());
            ddl.append(" (").append(temp).append(") ");
        }

        else {
            // FK
            CampoDoIndice campo = indice.getCampos().get(0);

            ddl = new StringBuilder();
            ddl.append(" ALTER TABLE ").append(indice.getCampos().get(0).getTabela());
            ddl.append(" ADD CONSTRAINT ").append(indice.getNome());
            ddl.append(" FOREIGN KEY (").append(campo.getNome()).append(") REFERENCES ").append(campo.getTabelaRel());
            ddl.append(" (").append(campo.getCampoRel()).append(") ");

            if (indice.getTipo() == 4)
                ddl.append(" ON DELETE CASCADE");
        }

        return ddl.toString();
    }

    /**
     * With firstRow > -1 a query that already has ORDER BY is rejected, since spaces are removed
     * before the check, and the order comes only from camposOrderBy; for SELECT * FROM t, 10, 20
     * and nome it yields SELECT * FROM t Order By nome Limit 10 OffSet 20. Otherwise only limit is
     * appended and any existing ordering is kept.
     */
    public String translateLimit(String sql, int resultSize, int firstRow, String camposOrderBy) {
        // LIMIT
        if (firstRow > -1) {
            if (sql.toUpperCase().replace(" ", "").contains("ORDERBY"))
                throw new BancoDadosException("Para consultas com OffSet(paginação) não é permitido informar Order By");
            return sql + (camposOrderBy == null ? "" : " Order By " + camposOrderBy) + " Limit " + resultSize + " OffSet " + firstRow;
        } else
            return sql + " limit " + resultSize;
    }

    /**
     * Subclasses override this together with getCodeEnableIdentityAfterInsert to wrap inserts that
     * supply explicit identity values.
     */
    public String getCodeDisableIdentityBeforeInsert(String tabela) {
        return "";
    }

    public String getCodeEnableIdentityAfterInsert(String tabela) {
        return "";
    }

}
