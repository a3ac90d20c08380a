/*
 * Runs the SQL reads and writes on table Ab80, usually joined to Aa80 and, for address columns, to
 * Aa601, Aa60, Aa62, Aa64 and Aa66. Most methods open their own session, build the SQL by
 * concatenating fixed fragments, optional ParametrosWhere clauses and the clause returned by
 * getWherePadrao or getWhereEmpresa, bind named parameters, and close the session in finally. Most
 * methods wrap failures in BancoDadosException, and the four update methods also begin a
 * transaction, commit after executeUpdate and roll back before rethrowing. Because clauses are
 * joined as text, each fragment must carry the right connector: WHERE for the first condition,
 * then AND or OR. Every named parameter written into the SQL must also be bound by the same
 * method.
 */
package sam.dao.cgs;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.base.Ab80DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.util.StringToken;
import cadastro.Ab80;

/**
 * Uses openSession, getWherePadrao and getWhereEmpresa inherited through Ab80DAOBase. The shown
 * methods hold no fields and work only with their local session and query.
 */
public class Ab80DAO extends Ab80DAOBase {

    /**
     * Looks up the Ab80 row whose ab80ent equals the argument, with the getWherePadrao clause
     * appended after AND. A null key returns null before any session is opened. Any failure,
     * including one from getUniqueResult, is rethrown as BancoDadosException with the cause kept,
     * and the session is closed in finally either way.
     */
    public Ab80 findByUniqueKey(Long ab80ent) {
        if (ab80ent == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ab80 Where ab80ent = :P0 " + getWherePadrao("AND"));
            // The query is flagged cacheable, and the key is bound as :P0 rather than concatenated
            // into the SQL.
            query.setCacheableQuery(true);
            query.setParametro("P0", ab80ent);
            return (Ab80) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Ab80", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Uses the same query, null rule and error handling as findByUniqueKey. The only difference is
     * that the result is read with MultiSQLType.ENTIDADE_LAZY instead of ENTIDADE.
     */
    public Ab80 loadByUniqueKey(Long ab80ent) {
        if (ab80ent == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ab80 Where ab80ent = :P0 " + getWherePadrao("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", ab80ent);
            return (Ab80) query.getUniqueResult(MultiSQLType.ENTIDADE_LAZY);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Ab80", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Overrides the two-argument finder so that it throws whatever the arguments are. Callers must
     * use one of the one-argument finders in this class, such as findByUniqueKey or
     * findByUniqueKeySemDN.
     */
    @Override
    public Ab80 findByUniqueKey(Long ab80ent, String do_not_use) {
        throw new BancoDadosException("Não é permitido utilizar este find pois a tabela possui duas unique key, utilize o find específico para a unique key desejada");
    }

    /**
     * @param texto pode conter mais de uma palavra, separadas por espaço
     * @param pw parâmetros extras, pode ser nulo
     * @param indicePalavra campo pesquisado: 0=aa80na, 1=aa80nome, 2=ab80codigo, 3=ab80codaux, 4=aa80ni
     * @throws BancoDadosException
     */
    public ListResultSet findByPalavras(String texto, ParametrosWhere pw, int indicePalavra) throws BancoDadosException {
        // Matches every word in texto: each word must appear, case-insensitively and anywhere, in
        // the one column chosen by indicePalavra, and results are ordered by that column. A null
        // texto returns null before a session is opened.
        if (texto == null) {
            return null;
        }

        Session session = null;
        try {
            List<String> palavras = new StringToken(texto, " ").getTexts();

            // The column name is picked from a fixed set and concatenated into the SQL. The words
            // themselves are always bound as parameters.
            String campo = null;
            if (indicePalavra == 0) {
                campo = "aa80na";
            } else if (indicePalavra == 1) {
                campo = "aa80nome";
            } else if (indicePalavra == 2) {
                campo = "ab80codigo";
            } else if (indicePalavra == 3) {
                campo = "ab80codaux";
            } else if (indicePalavra == 4) {
                campo = "aa80ni";
            }

            // Builds one LIKE test per word, joined by AND. The buffer starts as " (" with length
            // 2, so the length test skips the connector only for the first word. For the words ana
            // and silva with indicePalavra 1 it yields " ( (UPPER(aa80nome) LIKE :palavra0) AND
            // (UPPER(aa80nome) LIKE :palavra1) ) ".
            StringBuilder hql = new StringBuilder(" (");
            for (int i = 0; i < palavras.size(); i++) {
                if (hql.length() > 2) {
                    hql.append("AND");
                }
                hql.append(" (").append("UPPER(").append(campo).append(") LIKE :").
                        append("palavra").append(i).append(") ");
            }
            hql.append(") ");

            session = openSession();
            // When pw is given, its clause opens the WHERE; otherwise the getWherePadrao clause
            // does. Either way the word group follows after AND. The joins to Aa62, Aa601 and Aa60
            // are LEFT joins, so a row with no matching CEP or municipality still appears, with
            // nulls in those columns.
            Query query = session.createQuery("SELECT ab80id, aa80na, aa80nome, aa80ni, ab80codigo, "
                    + "ab80codaux, ab80cstr0, ab80cstr1, ab80cstr2, ab80cstr3, ab80cstr4, aa80endereco, aa80numero, aa80complem, "
                    + "aa80bairro, aa601nome, aa60uf, aa62cep, aa80ddd, aa80fone "
                    + "FROM Ab80 INNER JOIN Aa80 ON ab80ent = aa80id "
                    + "LEFT JOIN Aa62 ON aa80cep = aa62id "
                    + "LEFT JOIN Aa601 ON aa80municipio = aa601id "
                    + "LEFT JOIN Aa60 ON aa601uf = aa60id "
                    + (pw != null ? pw.getWhere("WHERE") : getWherePadrao("WHERE")) + "AND "
                    + hql.toString() + "ORDER BY " + campo);
            // The parameters of pw are bound only when its clause is part of the SQL.
            if (pw != null) {
                query.setParametrosWhere(pw);
            }
            // Each word is upper-cased and wrapped in %, so ana becomes %ANA% and matches any
            // upper-cased value that contains it. The names palavra0, palavra1 and so on must
            // match, index for index, the names written by the loop above.
            for (int i = 0; i < palavras.size(); i++) {
                query.setParametro("palavra" + i, "%" + palavras.get(i).toUpperCase() + "%");
            }
            return query.getListResultSet();
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao pesquisar entidades por palavras - Ab80", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns the ab80id of rows that match both caller clauses and the default clause. pwEntidade
     * opens the WHERE and pwPendentes follows with AND, so neither may be null.
     */
    public List<Long> findIdsEntidades(ParametrosWhere pwEntidade, ParametrosWhere pwPendentes, int ativo) {
        Session session = null;
        try {
            session = openSession();
            String auxAtivo = "";
            // Any ativo other than 0 or 1, such as 2, leaves auxAtivo empty, so no ab80di filter
            // is applied.
            if (ativo == 0) {
                auxAtivo = " AND ab80di IS NOT NULL "; //inativo
            } else if (ativo == 1) {
                auxAtivo = " AND ab80di IS NULL "; //ativo
            }
            Query query = session.createQuery("SELECT ab80id FROM Ab80 " + pwEntidade.getWhere("WHERE") + pwPendentes.getWhere("AND")
                    + auxAtivo
                    + getWherePadrao("AND"));
            query.setParametrosWhere(pwEntidade);
            query.setParametrosWhere(pwPendentes);
            // getList with MultiSQLType.LONG reads the single selected ab80id column as Long
            // values.
            return query.getList(MultiSQLType.LONG);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar ids das entidades - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists ab80clcvalor, ab80clcdata and ab80clcvcto for rows whose ab80clcvcto lies in the
     * inclusive range dInicial to dFinal. pwEntidade and the default clause are added after it.
     */
    public ListResultSet findDadosLimiteCreditoEntidades(Date dInicial, Date dFinal, ParametrosWhere pwEntidade, boolean exibirVencidos) {
        Session session = null;
        try {
            session = openSession();
            // With exibirVencidos, the date test also admits rows whose ab80clcvcto is null. The
            // parentheses keep that OR from absorbing the AND clauses appended after it.
            String datas = exibirVencidos ? "(ab80clcvcto BETWEEN :dataIni AND :dataFim OR ab80clcvcto IS NULL) " : "ab80clcvcto BETWEEN :dataIni AND :dataFim ";
            Query query = session.createQuery("SELECT ab80id, ab80codigo, aa80na, ab80clcvalor, "
                    + "ab80clcdata, ab80clcvcto FROM Ab80 "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE " + datas  + pwEntidade.getWhere("AND") + getWherePadrao("AND"));
            query.setParametrosWhere(pwEntidade);
            query.setParametro("dataIni", dInicial);
            query.setParametro("dataFim", dFinal);
            return query.getListResultSet();
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar entidades - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Performs the same lookup by ab80ent as findByUniqueKey, but the appended clause comes from
     * getWhereEmpresa instead of getWherePadrao. A null key still returns null without a query.
     */
    public Ab80 findByUniqueKeySemDN(Long key) {
        if (key == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("Select * From Ab80 Where ab80ent = :P0 " + getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", key);
            return (Ab80) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Ab80", ex);
        } finally {
            RootDAO.closeSession(session);
        }

    }

    /**
     * Returns the Ab80 row linked through Ab805 to account ab21id with ab805tipo equal to
     * lineTipo. Several rows may match, so ordering by ab80codigo and limiting to one row makes
     * the result the first by code, and getUniqueResult sees at most one row.
     */
    public Ab80 findByCtaContabil(Long ab21id, int lineTipo) {
        if (ab21id == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ab80 "
                    + "INNER JOIN Ab805 ON ab805ent = ab80id "
                    + "WHERE ab805cta = :idAb21 AND ab805tipo = :tipoEnt " + getWherePadrao("AND") + " ORDER BY ab80codigo");
            query.setParametro("idAb21", ab21id);
            query.setParametro("tipoEnt", lineTipo);
            query.setMaxResults(1);
            return (Ab80) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar registro por conta contábil.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns full Ab80 rows linked to account ab21id through an Ab805 row with the given
     * sequence. The tipo and seq tests sit in the ON clause; for an inner join this filters the
     * same as putting them in WHERE.
     */
    public List<Ab80> findEntidadesByCtaContabil(ParametrosWhere pwContaContabil, Long ab21id, boolean conta, int lineSeq) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ab80 "
                    + "INNER JOIN Ab805 ON ab805ent = ab80id AND ab805tipo = :tipo AND ab805seq = :seq "
                    + "WHERE ab805cta = :idAb21 " + pwContaContabil.getWhere("AND") + getWherePadrao("AND"));
            // A conta value of true binds tipo 0, and false binds tipo 1.
            query.setParametro("tipo", conta == true ? 0 : 1);
            query.setParametro("seq", lineSeq);
            query.setParametro("idAb21", ab21id);
            query.setParametrosWhere(pwContaContabil);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar entidades por conta contábil.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Loads full Ab80 rows for the caller's clause only. getWhere("WHERE") is called a second time
     * to pick the connector: when it is blank, the default clause must open the WHERE itself;
     * otherwise it joins with AND.
     */
    public List<Ab80> findBetweenEntidades(ParametrosWhere pwEntidade) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ab80 "
                    + pwEntidade.getWhere("WHERE") + getWherePadrao(pwEntidade.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND"));
            query.setParametrosWhere(pwEntidade);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar as entidades - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns ab80id, ab80codigo and aa80na. The default clause comes first with WHERE, and the
     * code-length test and pwEntidade follow it with AND.
     */
    public ListResultSet findEntidades(ParametrosWhere pwEntidade, boolean somenteImportacaoContaCorrente) {
        String SQLImportacaoContaCorrente
                = somenteImportacaoContaCorrente ? " AND LENGTH(ab80codigo) = 7 " : "";
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ab80id, ab80codigo, aa80na FROM Ab80 "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + getWherePadrao("WHERE") + SQLImportacaoContaCorrente + pwEntidade.getWhere("AND"));
            query.setParametrosWhere(pwEntidade);
            return query.getListResultSet();
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar as entidades - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Finds the row whose ab80codigo equals codigo ignoring case, under the getWhereEmpresa
     * clause. Both sides are upper-cased, so abc matches a stored ABC. A null codigo returns null.
     */
    public Ab80 findByCodigo(String codigo) {
        if (codigo == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ab80 "
                    + "WHERE UPPER(ab80codigo) = UPPER(:ab80codigo) " + getWhereEmpresa("AND"));
            query.setParametro("ab80codigo", codigo);
            return (Ab80) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar entidade por código - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Finds the row whose joined Aa80 has aa80ni equal to numInscricao ignoring case, under the
     * getWhereEmpresa clause. A null argument returns null without a query.
     */
    @Custom(projeto = "Alfa")
    public Ab80 findByNumInscricao(String numInscricao) {
        if (numInscricao == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ab80 "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE UPPER(aa80ni) = UPPER(:ni) " + getWhereEmpresa("AND"));
            query.setParametro("ni", numInscricao);
            return (Ab80) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar entidade por número de inscrição - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * @param ean EAN da entidade; retorna a primeira entidade, por código, que o possua
     */
    public Ab80 findByEAN(String ean) {
        // A null EAN returns null without a query. When several rows share the aa80ean value,
        // ORDER BY ab80codigo with a one-row limit picks the first by code, as in
        // findByCtaContabil.
        if (ean == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ab80 "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE UPPER(aa80ean) = UPPER(:ean) " + getWhereEmpresa("AND") + " ORDER BY ab80codigo");
            query.setParametro("ean", ean);
            query.setMaxResults(1);
            return (Ab80) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar entidade por EAN - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Works like findByEAN, but matches the EAN against ab80ccean when cobranca is true and
     * against ab80ceean otherwise. Only one of these two fixed names is concatenated into the SQL;
     * the caller's value is always bound as :ean.
     */
    public Ab80 findByEANCobrancaEntrega(String ean, boolean cobranca) {
        if (ean == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ab80 "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE UPPER(" + (cobranca ? "ab80ccean" : "ab80ceean") + ") = UPPER(:ean) " + getWhereEmpresa("AND") + " ORDER BY ab80codigo");
            query.setParametro("ean", ean);
            query.setMaxResults(1);
            return (Ab80) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar entidade por EAN (cobrança/entrega) - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns ab80id and aa80ni for rows that have a 10-character ab80codigo, a null ab80di and an
     * aa80ni whose first two characters equal uf. SUBSTR counts from 1, so SUBSTR(aa80ni,1,2)
     * takes characters one and two.
     */
    public ListResultSet findIdsEntidadesAndNI(String uf, Integer lineTipo) {
        Session session = null;
        try {
            // A lineTipo of 2 adds no flag test, 0 requires ab80for = 1, and any other value
            // requires ab80cli = 1. A null lineTipo throws here, inside the try, and reaches the
            // caller as BancoDadosException.
            String aux = lineTipo.equals(2) ? "" : lineTipo.equals(0) ? "ab80for = 1 AND " : "ab80cli = 1 AND ";
            session = openSession();
            Query query = session.createQuery("SELECT ab80id, aa80ni FROM Ab80 "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE LENGTH(ab80codigo) = 10 AND "
                    + aux + " ab80di IS NULL AND SUBSTR(aa80ni,1,2) = :ni " + getWherePadrao("AND"));
            query.setParametro("ni", uf);
            return query.getListResultSet();
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar as id e ni das entidades.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Reports whether another row already uses codigo, ignoring case, under the getWhereEmpresa
     * clause. The row par_ab80id itself is excluded, so a record being saved does not count its
     * own code. A null codigo returns false.
     */
    public boolean jaExisteCodigo(String codigo, Long par_ab80id) {
        if (codigo == null) {
            return false;
        }

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT COUNT(*) FROM Ab80 "
                    + "WHERE ab80id <> :idAb80 AND UPPER(ab80codigo) = UPPER(:ab80codigo) " + getWhereEmpresa("AND"));
            query.setParametro("ab80codigo", codigo);
            // A null id is bound as 0, so then only a row whose ab80id is 0 would be excluded. The
            // count comes back as an Integer and is compared with zero.
            query.setParametro("idAb80", par_ab80id == null ? 0 : par_ab80id);
            return (Integer) query.getUniqueResult(MultiSQLType.INTEGER) > 0;
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar registro código - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * @return ultimo codigo da entidade de acordo com o tipo passado
     * @throws sam.kernel.exceptions.BancoDadosException
     */
    @Custom(projeto = "Alfa")
    public String findProximoCodigo(String F_D) throws BancoDadosException {
        // A null prefix returns null. Otherwise the method returns the highest ab80codigo starting
        // with F_D as it is, not incremented. SQL MAX yields null when no code matches.
        if (F_D == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            // MAX over strings compares text, not numbers: given F9 and F10 it returns F9. The
            // upper-cased column is compared with the prefix as passed plus %, so the prefix must
            // be given in upper case to match.
            Query query = session.createQuery("SELECT MAX(ab80codigo) FROM Ab80 "
                    + "WHERE UPPER(ab80codigo) LIKE (:codigo)" + getWherePadrao("AND"));
            query.setParametro("codigo", F_D + "%");
            return (String) query.getUniqueResult(MultiSQLType.STRING);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar o último código da entidade.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns ab80codrel, ab80dtirel and ab80dtfrel for rows whose Aa80 id is in idsAa80. The
     * whole set is bound to a single IN parameter.
     */
    public ListResultSet findDadosRelacionamentoByEntidades(Set<Long> idsAa80) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ab80codrel, ab80dtirel, ab80dtfrel FROM Ab80 "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE aa80id IN (:idsAa80) " + getWherePadrao("AND"));
            query.setParametro("idsAa80", idsAa80);
            return query.getListResultSet();
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar dados do relacionameto da entidade - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns ab80id, ab80codigo and aa80na for rows whose code is longer than 7 characters, plus
     * pwEntidade and the default clause. With representante it also requires ab80rep = 1.
     */
    public ListResultSet findDadosBetweenInicialFinal(ParametrosWhere pwEntidade, boolean representante) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            String auxSQLAb80Rep = representante ? " AND ab80rep = :rep " : "";
            Query query = session.createQuery("SELECT ab80id, ab80codigo, aa80na FROM Ab80 "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE LENGTH(ab80codigo) > 7 " + auxSQLAb80Rep + pwEntidade.getWhere("AND") + getWherePadrao("AND"));
            query.setParametrosWhere(pwEntidade);
            // rep is bound only when its fragment was added, so the named parameters match the SQL
            // in both cases.
            if (representante) {
                query.setParametro("rep", 1);
            }
            return query.getListResultSet();
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar dados das entidades - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns the ids of rows whose ab80codigo starts with codigo, compared with the case as
     * given. No default clause is appended. For codigo 12 the pattern is 12%, which matches 12,
     * 120 and 12AB.
     */
    public List<Long> findIdsLikeEntidades(String codigo) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ab80id FROM Ab80 WHERE ab80codigo LIKE :codigo");
            query.setParametro("codigo", codigo + "%");
            return query.getList(MultiSQLType.LONG);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar os ids das entidades - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Reads ab80ccondpagto for one row by ab80id, with no default clause appended.
     */
    public Long findCondPgtoByCliente(Long ab80idCliente) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ab80ccondpagto FROM Ab80 WHERE ab80id = :idAb80");
            query.setParametro("idAb80", ab80idCliente);
            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar os ids das entidades - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists ab80id, ab80codigo and aa80na of rows whose ab80ententrega equals idEntEntrega,
     * ordered by code.
     */
    public ListResultSet findEntidadesByIdEntEntrega(Long idEntEntrega) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ab80id, ab80codigo, aa80na FROM Ab80 "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE ab80ententrega = :idAb80 " + getWherePadrao("AND") + "ORDER BY ab80codigo");
            query.setParametro("idAb80", idEntEntrega);
            return query.getListResultSet();
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar entidades pelo id de entidade de entrega - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Uses the same filter as findEntidadesByIdEntEntrega, but returns only the ids.
     */
    public List<Long> findIdsEntidadesByIdEntEntrega(Long idEntEntrega) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ab80id FROM Ab80 WHERE ab80ententrega = :idAb80 " + getWherePadrao("AND"));
            query.setParametro("idAb80", idEntEntrega);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar ids das entidades pelo id de entidade de entrega - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns idEnt back when that row has ab80ententrega equal to idEntEntrega and passes the
     * default clause. This lets callers test the link with one query.
     */
    public Long findIdEntidadeByIdAndIdEntEntrega(Long idEnt, Long idEntEntrega) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ab80id FROM Ab80 WHERE ab80id = :idAb80 AND ab80ententrega = :idAb80EEnt " + getWherePadrao("AND"));
            query.setParametro("idAb80", idEnt);
            query.setParametro("idAb80EEnt", idEntEntrega);
            query.setMaxResults(1);
            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar id das entidade pelo id e id de entidade de entrega - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sets or clears ab80di in one transaction. With ativ_inat true, it stamps the current time on
     * rows whose ab80cuvda is on or before dtUltVda and whose ab80di is still null. With false, it
     * clears ab80di on every row that matches pwPendentes and the default clause. Any failure
     * rolls back before the BancoDadosException is thrown.
     */
    public void updateAtivarOrInativarEntidade(Date dtUltVda, ParametrosWhere pwPendentes, boolean ativ_inat) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            // The connector for each later fragment depends on whether a WHERE already exists.
            // With ativ_inat, the date test opens it, so pwPendentes and the default clause use
            // AND. Without it, pwPendentes opens it; if pwPendentes is empty, the default clause
            // must say WHERE itself.
            String auxUpdate = ativ_inat ? " WHERE ab80cuvda <= :dtUltVda AND ab80di IS NULL " : "";
            String filtro = pwPendentes.getWhere(ativ_inat ? "AND" : "WHERE");
            Query query = session.createQuery("UPDATE Ab80 SET ab80di = :di "
                    + auxUpdate + filtro + getWherePadrao(ativ_inat || filtro.length() > 0 ? "AND" : "WHERE", Ab80.class));
            // A single new Date() is bound, so every row updated by one call gets the same
            // timestamp.
            query.setParametro("di", ativ_inat ? new Date() : null);
            // dtUltVda is bound only when its fragment is part of the statement.
            if (ativ_inat) {
                query.setParametro("dtUltVda", dtUltVda);
            }
            query.setParametrosWhere(pwPendentes);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception ex) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao ativar/inativar cliente ou fornecedor.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Writes :vlr in one transaction. clienteFornecedor 0 selects ab80cli, 1 selects ab80for, and
     * any other value selects both columns, which then share the one :vlr parameter. With
     * desmarcar false, only rows with ab80cuvda on or before dtUltVda are touched and vlr is 0.
     * With desmarcar true, no date test applies and vlr is 1.
     */
    public void updateCaracterizarOrDescaracterizarEntidade(Date dtUltVda, ParametrosWhere pwPendentes, int clienteFornecedor, boolean desmarcar) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            String sqlUpdate = desmarcar ? "" : " WHERE ab80cuvda <= :dtUltVda ";
            String aux = clienteFornecedor == 0 ? " ab80cli = :vlr " : clienteFornecedor == 1 ? " ab80for = :vlr " : " ab80cli = :vlr, ab80for = :vlr ";
            // The connector logic mirrors updateAtivarOrInativarEntidade with the flag inverted:
            // the date test opens the WHERE only when desmarcar is false.
            String filtro = pwPendentes.getWhere(desmarcar ? "WHERE" : "AND");
            Query query = session.createQuery("UPDATE Ab80 SET " + aux
                    + sqlUpdate + filtro + getWherePadrao(!desmarcar || filtro.length() > 0 ? "AND" : "WHERE", Ab80.class));
            query.setParametro("vlr", desmarcar ? 1 : 0);
            if (!desmarcar) {
                query.setParametro("dtUltVda", dtUltVda);
            }
            query.setParametrosWhere(pwPendentes);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception ex) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao caracterizar/descaracterizar cliente ou fornecedor.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Builds and returns, without executing, the query that lists address, contact and
     * registration columns for rows matching pwAba80. There is no catch block, so errors propagate
     * unwrapped. Aa60 is inner-joined through the left-joined Aa601, so a row whose municipality
     * finds no Aa601 match gets no Aa60 row and is left out.
     */
    public Query getEntidades(ParametrosWhere pwAba80) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ab80codigo, aa80na, aa80nome, aa80endereco, aa80complem, aa80numero, aa80bairro, aa601nome, aa60uf, aa62cep, "
                    + "aa66nome, aa64nome, aa80ni, aa80ie, aa80im, aa80cnae, aa80cp, aa80email, aa80site, aa80rg, aa80cei, aa80suframa, aa80ean, "
                    + "aa80ddd, aa80fone "
                    + "FROM Ab80 "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "LEFT JOIN Aa601 ON aa601id = aa80municipio "
                    + "LEFT JOIN Aa62 ON aa62id = aa80cep "
                    + "INNER JOIN Aa60 ON aa60id = aa601uf "
                    + "LEFT JOIN Aa66 ON aa66id = aa80pais "
                    + "LEFT JOIN Aa64 ON aa64id = aa80regiao "
                    + pwAba80.getWhere("WHERE") + getWherePadrao(pwAba80.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND"));
            query.setParametrosWhere(pwAba80);
            return query;
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * @param ids Lista de ids de entidades (ab80id).
     * @return a consulta, ou null se a lista for nula ou vazia
     */
    public Query getEntidadesByIds(List<Long> ids) {
        if (ids == null || ids.size() == 0) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();
            // Joins Aa601, Aa60 and Aa62 three times under different aliases: once each for the
            // aa80 address and for the ab80cc and ab80ce address columns. Output columns get c and
            // e suffixes so the three sets don't collide. The rep alias is a second Ab80 reached
            // through ab80crep0, giving that row's code and, via aa80rep, its aa80na. Because Ab80
            // is aliased ab80, that alias is passed to the default clause.
            Query query = session.createQuery("SELECT aa80.aa80na, aa80.aa80nome, aa80.aa80endereco, aa80.aa80complem, aa80.aa80numero, "
                    + "aa80.aa80bairro, aa80.aa80ni, aa80.aa80ie, aa80.aa80im, aa80.aa80email, "
                    + "aa80.aa80ddd, aa80.aa80fone, aa80.aa80obs, ab80.ab80codigo, ab80.ab80ccendereco, "
                    + "ab80.ab80ccnumero, ab80.ab80cccomplem, ab80.ab80ccbairro, ab80.ab80ceendereco, ab80.ab80cenumero, "
                    + "ab80.ab80cecomplem, ab80.ab80cebairro, ab80.ab80clcvalor, ab80.ab80clcdata, ab80.ab80clcvcto, "
                    + "ab80.ab80clcobs, aa601.aa601nome as aa601nome, aa601c.aa601nome as aa601nomec, aa601e.aa601nome as aa601nomee, "
                    + "aa62.aa62cep as aa62cep, aa62c.aa62cep as aa62cepc, aa62e.aa62cep as aa62cepe, aa64nome, "
                    + "aa60.aa60uf as aa60uf, aa60c.aa60uf as aa60ufc, aa60e.aa60uf as aa60ufe, "
                    + "rep.ab80codigo as ab80codigorep, aa80rep.aa80na as aa80narep, "
                    + "ab80.ab80fpcpra, ab80.ab80cpvda "
                    + "FROM Ab80 ab80 "
                    + "INNER JOIN Aa80 aa80 ON aa80.aa80id = ab80.ab80ent "
                    + "LEFT JOIN Aa601 aa601 ON aa601id = aa80.aa80municipio "
                    + "LEFT JOIN Aa60 aa60 ON aa60.aa60id = aa601.aa601uf "
                    + "LEFT JOIN Aa601 aa601c ON aa601c.aa601id = ab80.ab80ccmunicipio "
                    + "LEFT JOIN Aa60 aa60c ON aa60c.aa60id = aa601c.aa601uf "
                    + "LEFT JOIN Aa601 aa601e ON aa601e.aa601id = ab80.ab80cemunicipio "
                    + "LEFT JOIN Aa60 aa60e ON aa60e.aa60id = aa601e.aa601uf "
                    + "LEFT JOIN Aa62 aa62 ON aa62.aa62id = aa80.aa80cep "
                    + "LEFT JOIN Aa62 aa62c ON aa62c.aa62id = ab80.ab80cccep "
                    + "LEFT JOIN Aa62 aa62e ON aa62e.aa62id = ab80.ab80cecep "
                    + "LEFT JOIN Aa64 ON aa64id = aa80.aa80regiao "
                    + "LEFT JOIN Ab80 rep ON rep.ab80id = ab80.ab80crep0 "
                    + "LEFT JOIN Aa80 aa80rep ON aa80rep.aa80id = rep.ab80ent "
                    + "WHERE ab80.ab80id IN (:ab80ids) " + getWherePadrao("AND", Ab80.class, "ab80") + " ORDER BY ab80.ab80codigo");
            // The whole id list is bound to one IN parameter. The query is returned unexecuted and
            // is ordered by ab80codigo.
            query.setParametro("ab80ids", ids);
            return query;
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists rows with ab80cli = 1, ab80cuvda between the two sale dates and aa80nasc between the
     * two birth dates, both ranges inclusive. The five caller clauses and the default clause for
     * alias ab80 are added. Each representative slot, ab80crep0 to ab80crep4, is self-joined to
     * Ab80 and then to Aa80, and the five representative ids come back as columns ab80rep0 to
     * ab80rep4.
     */
    public ListResultSet findClientesByUltVdaAndRepresentantes(Date pdatInicialUltVda, Date pdatFinalUltVda,
            Date pdatInicialNasc, Date pdatFinalNasc,
            ParametrosWhere pwAba80, ParametrosWhere pwAux, ParametrosWhere pwAux2,
            ParametrosWhere pwAux3, ParametrosWhere pwAux4,
            Long ab80rep, ParametrosWhere filtroAdicao01) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            String auxSubQuery = "";
            // With a representative, a client matches when the id sits in any of its five
            // representative slots, ab80crep0 to ab80crep4. Without one (null), the query turns
            // each "= :idRep" into IS NULL, so only clients with no representative match.
            String auxWhere = ab80rep != null ? " AND (ab80rep0.ab80id = :idRep OR ab80rep1.ab80id = :idRep OR ab80rep2.ab80id = :idRep OR ab80rep3.ab80id = :idRep OR ab80rep4.ab80id = :idRep)" : " AND (ab80rep0.ab80id = :idRep AND ab80rep1.ab80id = :idRep AND ab80rep2.ab80id = :idRep AND ab80rep3.ab80id = :idRep AND ab80rep4.ab80id = :idRep)";

            Query query = session.createQuery("SELECT ab80rep0.ab80id as ab80rep0, ab80rep1.ab80id as ab80rep1, ab80rep2.ab80id as ab80rep2, ab80rep3.ab80id as ab80rep3, ab80rep4.ab80id as ab80rep4, "
                    + "ab80.ab80codigo, aa80.aa80na, aa601nome, aa60uf, ab80.ab80cpvda, "
                    + "ab80.ab80cuvda, aa80.aa80email, aa80.aa80ddd, aa80.aa80fone, ab80.ab80id, "
                    + "ab80.ab80di "
                    + "FROM Ab80 ab80 "
                    + "INNER JOIN Aa80 aa80 ON aa80.aa80id = ab80.ab80ent "
                    + "LEFT JOIN Aa601 ON aa601id = aa80.aa80municipio "
                    + "LEFT JOIN Aa60 ON aa60id = aa601uf "
                    + "LEFT JOIN Aa64 ON aa80.aa80regiao = aa64id "
                    + "LEFT JOIN Ab80 ab80rep0 ON ab80.ab80crep0 = ab80rep0.ab80id "
                    + "LEFT JOIN Ab80 ab80rep1 ON ab80.ab80crep1 = ab80rep1.ab80id "
                    + "LEFT JOIN Ab80 ab80rep2 ON ab80.ab80crep2 = ab80rep2.ab80id "
                    + "LEFT JOIN Ab80 ab80rep3 ON ab80.ab80crep3 = ab80rep3.ab80id "
                    + "LEFT JOIN Ab80 ab80rep4 ON ab80.ab80crep4 = ab80rep4.ab80id "
                    + "LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id "
                    + "LEFT JOIN Aa80 rep1 ON ab80rep1.ab80ent = rep1.aa80id "
                    + "LEFT JOIN Aa80 rep2 ON ab80rep2.ab80ent = rep2.aa80id "
                    + "LEFT JOIN Aa80 rep3 ON ab80rep3.ab80ent = rep3.aa80id "
                    + "LEFT JOIN Aa80 rep4 ON ab80rep4.ab80ent = rep4.aa80id "
                    + "WHERE ab80.ab80cli = 1 "
                    + "AND ab80.ab80cuvda BETWEEN :dtUltVdaInicial AND :dtUltVdaFinal " + pwAux.getWhere("AND")
                    + auxWhere
                    + auxSubQuery
                    + " AND " + "aa80.aa80nasc BETWEEN :dtNascInicial AND :dtNascFinal " + pwAba80.getWhere("AND")
                    + pwAux2.getWhere("AND") + pwAux3.getWhere("AND") + pwAux4.getWhere("AND")
                    + filtroAdicao01.getWhere("AND") + getWherePadrao("AND", Ab80.class, "ab80"));
            // Every named parameter written into the SQL is bound here: the four dates, idRep, and
            // the parameters carried by each ParametrosWhere appended above. These bindings must
            // stay in step with the fragments in the SQL.
            query.setParametro("dtUltVdaInicial", pdatInicialUltVda);
            query.setParametro("dtUltVdaFinal", pdatFinalUltVda);
            query.setParametrosWhere(pwAux);
            // idRep is bound whether or not ab80rep is null, because both forms of auxWhere
            // reference it.
            query.setParametro("idRep", ab80rep);
            query.setParametrosWhere(filtroAdicao01);
            query.setParametro("dtNascInicial", pdatInicialNasc);
            query.setParametro("dtNascFinal", pdatFinalNasc);
            query.setParametrosWhere(pwAba80);
            query.setParametrosWhere(pwAux2);
            query.setParametrosWhere(pwAux3);
            query.setParametrosWhere(pwAux4);
            return query.getListResultSet();
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar clientes a partir da última venda e por representantes - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // pw4 a pw8 são combinados com OR; dtIni nulo inclui entidades sem venda até dtFin
    public List<Long> findEntidadesId(ParametrosWhere pw, ParametrosWhere pw1, ParametrosWhere pw2, ParametrosWhere pw3,
            ParametrosWhere pw4, ParametrosWhere pw5, ParametrosWhere pw6, ParametrosWhere pw7,
            ParametrosWhere pw8, Date dtIni, Date dtFin, ParametrosWhere pw12) throws BancoDadosException {
        // Returns the ab80id of rows with ab80cli = 1 and a null ab80di that pass pw to pw3, the
        // OR group, the last-sale test and pw12, ordered by code. The main table is aliased
        // ab80entidade and rep0 to rep4 are also Ab80, so any Ab80 column in a caller clause must
        // be qualified with its alias.
        Session session = null;
        try {
            session = openSession();
            ParametrosWhere pwUltVenda = null;
            // With no start date, the test keeps rows with no ab80cuvda or one on or before dtFin;
            // with a start date, it keeps only rows in the inclusive range. For example, with
            // dtIni null and dtFin on a given day, a row never sold passes, and a row last sold
            // the day after does not.
            if (dtIni == null) {
                pwUltVenda = ParametrosWhere.createWhere(" (ab80entidade.ab80cuvda IS NULL OR ab80entidade.ab80cuvda <= :dtVendaFin) ", "dtVendaFin", dtFin);
            } else {
                pwUltVenda = ParametrosWhere.createWhere(" ab80entidade.ab80cuvda BETWEEN :dtVendaIni AND :dtVendaFin ", new String[]{"dtVendaIni", "dtVendaFin"}, new Object[]{dtIni, dtFin});
            }
            // pw4 is appended through getWhere() with no connector because it sits right after the
            // opening parenthesis. pw5 to pw8 follow inside the same group, and the closing
            // parenthesis keeps that group apart from the AND clauses after it.
            Query query = session.createQuery("SELECT ab80entidade.ab80id, ab80entidade.ab80codigo As ab80id FROM Ab80 As ab80entidade "
                    + "INNER JOIN Aa80 ON aa80id = ab80entidade.ab80ent "
                    + "LEFT JOIN Aa601 ON aa601id = aa80municipio "
                    + "LEFT JOIN Aa60 ON aa60id = aa601uf "
                    + "LEFT JOIN Aa64 ON aa64id = aa80regiao "
                    // tabelas para filtrar por representantes
                    + "LEFT JOIN Ab80 rep0 ON rep0.ab80id = ab80entidade.ab80crep0 "
                    + "LEFT JOIN Ab80 rep1 ON rep1.ab80id = ab80entidade.ab80crep1 "
                    + "LEFT JOIN Ab80 rep2 ON rep2.ab80id = ab80entidade.ab80crep2 "
                    + "LEFT JOIN Ab80 rep3 ON rep3.ab80id = ab80entidade.ab80crep3 "
                    + "LEFT JOIN Ab80 rep4 ON rep4.ab80id = ab80entidade.ab80crep4 "
                    + "WHERE ab80entidade.ab80cli = 1 AND ab80entidade.ab80di IS NULL "
                    + pw.getWhere("AND") + pw1.getWhere("AND") + pw2.getWhere("AND") + pw3.getWhere("AND") + " AND (" + pw4.getWhere()
                    + pw5.getWhere("OR") + pw6.getWhere("OR") + pw7.getWhere("OR") + pw8.getWhere("OR") + ") "
                    + pwUltVenda.getWhere("AND") + pw12.getWhere("AND") + getWherePadrao("AND", Ab80.class, "ab80entidade") + " ORDER BY ab80entidade.ab80codigo");
            query.setParametrosWhere(pw);
            query.setParametrosWhere(pw1);
            query.setParametrosWhere(pw2);
            query.setParametrosWhere(pw3);
            query.setParametrosWhere(pw4);
            query.setParametrosWhere(pw5);
            query.setParametrosWhere(pw6);
            query.setParametrosWhere(pw7);
            query.setParametrosWhere(pw8);
            // pwUltVenda carries dtVendaFin, plus dtVendaIni when a start date is given, so it
            // must be bound like the caller clauses.
            query.setParametrosWhere(pwUltVenda);
            query.setParametrosWhere(pw12);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar id das entidades - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists aa80id, ab80codigo, aa80na and ab80id for every row with ab80for = 1 that passes the
     * default clause, ordered by code. No parameters are bound.
     */
    public ListResultSet findEntidadesFornecedores() {
        Session session = null;
        try {
            session = openSession();
            return session.createQuery("SELECT aa80id, ab80codigo, aa80na, ab80id FROM Ab80 "
                    + "INNER JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE ab80for = 1 " + getWherePadrao("AND") + " ORDER BY ab80codigo").getListResultSet();
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao obter dados das entidades fornecedores.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns the ids of rows with ab80trans = 1, bound as :trans, filtered by pw and the default
     * clause.
     */
    public List<Long> findIdsTransportadoras(ParametrosWhere pw) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ab80id FROM Ab80 WHERE ab80trans = :trans " + pw.getWhere("AND") + getWherePadrao("AND"));
            query.setParametrosWhere(pw);
            query.setParametro("trans", 1);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar ids dos transportadoras - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns full rows whose ab80rscclcto is greater than zero, filtered by pwAux and the default
     * clause.
     */
    public List<Ab80> findRepresentantesGeraComissao(ParametrosWhere pwAux) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ab80 WHERE ab80rscclcto > 0 " + pwAux.getWhere("AND") + getWherePadrao("AND"));
            query.setParametrosWhere(pwAux);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar representantes - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns the ids of rows with ab80rep bound to 1, filtered by pwRepresentantes and the
     * default clause.
     */
    @Custom(projeto = "Beta")
    public List<Long> findIdsRepresentantes(ParametrosWhere pwRepresentantes) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ab80id FROM Ab80 WHERE ab80rep = :rep " + pwRepresentantes.getWhere("AND") + getWherePadrao("AND"));
            query.setParametro("rep", 1);
            query.setParametrosWhere(pwRepresentantes);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar ids dos representantes - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Uses the same filter as findIdsRepresentantes, but loads full rows ordered by ab80codigo.
     */
    public List<Ab80> findRepresentantes(ParametrosWhere pwAba80) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ab80 WHERE ab80rep = :rep " + pwAba80.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab80codigo");
            query.setParametro("rep", 1);
            query.setParametrosWhere(pwAba80);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar representantes - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns the id of a row whose ab80ruser equals aa30id. The one-row limit has no ORDER BY, so
     * when several rows share that value, the database decides which id comes back.
     */
    public Long findByUsuarioSamRepresentante(Long aa30id) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ab80id FROM Ab80 WHERE ab80ruser = :aa30idRep" + getWherePadrao("AND"));
            query.setParametro("aa30idRep", aa30id);
            query.setMaxResults(1);
            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar o id da entidade pelo usário sam representante - Ab80.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Moves rows from one representative to another within a single slot, with operacao choosing
     * the column. For operacao 2 it runs UPDATE Ab80 set ab80crep2 = :ab80repDestino WHERE
     * ab80crep2 = :ab80RepOrigem. As an int, operacao can add only digits to the column name; the
     * slots used elsewhere in this class are 0 to 4. Rows holding ab80RepIni in another slot are
     * not changed.
     */
    public void updateEntidadeParaNovoRepresentante(int operacao, ParametrosWhere pwAba80, Long ab80RepIni, Long ab80RepFin) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("UPDATE Ab80 set ab80crep" + operacao + " = :ab80repDestino " + "WHERE ab80crep" + operacao + " = :ab80RepOrigem " + pwAba80.getWhere("AND") + getWherePadrao("AND"));
            query.setParametro("ab80repDestino", ab80RepFin);
            query.setParametro("ab80RepOrigem", ab80RepIni);
            query.setParametrosWhere(pwAba80);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception ex) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao atualizar clientes com novo representante.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sets the rate column paired with a slot: for operacao 1 it writes ab80ctxcom1 = :taxa on
     * rows whose ab80crep1 equals ab80RepIni, so both column names use the same index. The Decimal
     * is bound as :taxa. Transaction handling matches updateEntidadeParaNovoRepresentante.
     */
    public void updateEntidadeParaNovaTaxa(int operacao, ParametrosWhere pwAba80, Long ab80RepIni, Decimal ab80ctxcom) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("UPDATE Ab80 set ab80ctxcom" + operacao + " = :taxa " + "WHERE ab80crep" + operacao + " = :ab80RepOrigem " + pwAba80.getWhere("AND") + getWherePadrao("AND"));
            query.setParametro("taxa", ab80ctxcom);
            query.setParametro("ab80RepOrigem", ab80RepIni);
            query.setParametrosWhere(pwAba80);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception ex) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao atualizar clientes com novo representante.", ex);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
