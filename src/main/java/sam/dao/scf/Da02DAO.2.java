package sam.dao.scf;
import java.util.Date;
import java.util.List;
import sam.dao.scf.base.Da02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da02;

/**
 * This DAO holds the Da02 financial document queries. Each method opens its own session and always
 * closes it in a finally block. Any failure is rethrown as BancoDadosException with a message
 * describing the operation.
 */
public class Da02DAO extends Da02DAOBase {

    public List<Da02> findDocByTipoDocNumVctoEmisEnt(boolean recebimento, ParametrosWhere whereTipo, Integer numDocIni, Integer numDocFin,
            Date dtVctoNIni, Date dtVctoNFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereEnt, int prev,
            ParametrosWhere wherePort, ParametrosWhere whereOper) throws BancoDadosException {
        // prev 0 applies no filter on da02prev, prev 1 keeps only rows with da02prev = 1, and any
        // other value keeps only rows with da02prev = 0.
        String filtroPrev = (prev == 0) ? "" : (prev == 1) ? " AND da02prev = 1 " : " AND da02prev = 0 ";
        Session session = null;
        try {
            session = this.openSession();
            // Rows must have a matching Ab15, Ab80, Ab02 and Ab19, because inner joins drop any
            // document whose type, entity, portador or operation is missing.
            Query query = session.createQuery(new StringBuilder("SELECT * FROM Da02")
                    .append(" INNER JOIN Ab15 ON ab15id = da02tipo")
                    .append(" INNER JOIN Ab80 ON ab80id = da02ent")
                    .append(" INNER JOIN Ab02 ON ab02id = da02port")
                    .append(" INNER JOIN Ab19 ON ab19id = da02oper")
                    .append(" WHERE da02rp = :rp AND da02quita = 0 ").append(filtroPrev)
                    .append(" AND da02num BETWEEN :numDocIni AND :numDocFin ")
                    .append("AND da02dtvcton BETWEEN :dtVctoNIni AND :dtVctoNFin AND da02dtemis ")
                    .append("BETWEEN :dtEmisIni AND :dtEmisFin ").append(whereTipo.getWhere("AND"))
                    .append(whereEnt.getWhere("AND")).append(wherePort.getWhere("AND")).append(whereOper.getWhere("AND"))
                    .append(this.getWherePadrao("AND", Da02.class))
                    .append(" ORDER BY ab15codigo, da02num, da02parcela, da02serie, ab80codigo").toString());
            // da02rp is stored as 0 for recebimento (receiving) and 1 for paying. The same mapping
            // is used by findDocByRecPagTipoDocEntEmisPorOper.
            query.setParametro("rp", (recebimento) ? 0 : 1);
            query.setParametro("numDocIni", numDocIni);
            query.setParametro("numDocFin", numDocFin);
            query.setParametro("dtVctoNIni", dtVctoNIni);
            query.setParametro("dtVctoNFin", dtVctoNFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            // Each ParametrosWhere has its clause appended to the SQL and its parameters bound
            // here. These must stay paired, or a named parameter in the SQL is left unbound.
            query.setParametrosWhere(whereTipo);
            query.setParametrosWhere(whereEnt);
            query.setParametrosWhere(wherePort);
            query.setParametrosWhere(whereOper);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos financeiros - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Seleciona os documentos a pagar de acordo com a situação da autorização
     * @param autoriz Situação da autorização dos pagamentos
     * @param aa30id Id do usuário da autorização
     * @return Lista de resultado da pesquisa.
     * @throws BancoDadosException
     */
    public List<Da02> findPgtosByAutorizacao(int autoriz, Long aa30id, ParametrosWhere whereTipo, Integer numDocIni,
            Integer numDocFin, Date dtVctoNIni, Date dtVctoNFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereEnt) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            // autoriz 2 drops the da02pgtoautoriz filter. That is why :autoriz is only bound when
            // autoriz is below 2 further down, so a placeholder that is not in the SQL is never
            // set.
            String filtroAutoriz = (autoriz == 2) ? "" : " da02pgtoautoriz = :autoriz AND ";
            // autoriz 0 keeps authorization rows for the user that have no date yet, 1 keeps those
            // that already have a date, and any other value keeps all of that user's rows. Every
            // branch references :aa30id, so it is always bound.
            String filtroUsuario = (autoriz == 0) ? " (da024data IS NULL AND da024user = :aa30id) " :
                (autoriz == 1) ? " (da024data IS NOT NULL AND da024user = :aa30id) " : " da024user = :aa30id ";

            // The inner join on Da024 limits the results to documents that have an authorization
            // row. A document appears once for each matching Da024 row.
            Query query = session.createQuery(new StringBuilder("SELECT * FROM Da02")
                    .append(" INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab80 ON ab80id = da02ent")
                    .append(" INNER JOIN Da024 ON da024doc = da02id")
                    .append(" WHERE da02rp = 1 AND da02quita = 0 AND da02prev = 0 AND ").append(filtroAutoriz)
                    .append("da02num BETWEEN :numDocIni AND :numDocFin ")
                    .append("AND da02dtvcton BETWEEN :dtVctoNIni AND :dtVctoNFin AND ")
                    .append("da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND ")
                    .append(filtroUsuario).append(whereTipo.getWhere("AND"))
                    .append(whereEnt.getWhere("AND")).append(this.getWherePadrao("AND", Da02.class))
                    .append(" ORDER BY da02dtvcton, ab15codigo, da02num, da02parcela, da02serie, ab80codigo").toString());
            if(autoriz < 2)
                query.setParametro("autoriz", autoriz);

            query.setParametro("numDocIni", numDocIni);
            query.setParametro("numDocFin", numDocFin);
            query.setParametro("dtVctoNIni", dtVctoNIni);
            query.setParametro("dtVctoNFin", dtVctoNFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            query.setParametro("aa30id", aa30id);
            query.setParametrosWhere(whereTipo);
            query.setParametrosWhere(whereEnt);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos financeiros para pagamento.", e);
        } finally {
            this.closeSession(session);
        }
    }

    public List<Da02> findDocNaoPrevByTipoDocNumDocVctoNEntPortOperEmis(int rp, ParametrosWhere whereTipo, Integer numDocIni,
            Integer numDocFin, Date dtVctoNIni, Date dtVctoNFin, ParametrosWhere whereEnt, Long ab02id, Long ab19id,
            Date dtEmisI, Date dtEmisF) throws BancoDadosException {
        // rp 0 or 1 restricts da02rp to that value, and any other rp leaves both receivables and
        // payables in.
        String filtroRp = (rp == 0) ? " AND da02rp = 0 " : ((rp == 1) ? " AND da02rp = 1 " : "");
        // A null ab02id or ab19id omits its condition. The matching parameter is then not bound
        // either, which keeps the SQL and the bindings consistent.
        String filtroPort = (ab02id == null) ? "" : " AND da02port = :ab02id ";
        String filtroOper = (ab19id == null) ? "" : " AND da02oper = :ab19id ";
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery(new StringBuilder("SELECT * FROM Da02")
                    .append(" INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab80 ON ab80id = da02ent")
                    .append(" WHERE da02prev = 0 AND da02quita = 0 ").append(filtroRp).append(filtroPort)
                    .append(filtroOper).append(" AND da02num BETWEEN :numDocIni AND :numDocFin AND ")
                    .append("da02dtvcton BETWEEN :dtVctoNIni AND :dtVctoNFin AND ")
                    .append("da02dtemis BETWEEN :dtEmisI AND :dtEmisF ").append(whereTipo.getWhere("AND"))
                    .append(whereEnt.getWhere("AND")).append(this.getWherePadrao("AND", Da02.class))
                    .append(" ORDER BY da02num, da02parcela, da02serie, da02quita").toString());
            query.setParametro("numDocIni", numDocIni);
            query.setParametro("numDocFin", numDocFin);
            query.setParametro("dtVctoNIni", dtVctoNIni);
            query.setParametro("dtVctoNFin", dtVctoNFin);
            query.setParametro("dtEmisI", dtEmisI);
            query.setParametro("dtEmisF", dtEmisF);
            query.setParametrosWhere(whereTipo);
            query.setParametrosWhere(whereEnt);
            if(ab02id != null)
                query.setParametro("ab02id", ab02id);
            if(ab19id != null)
                query.setParametro("ab19id", ab19id);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos de não previsão - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }


    public List<Da02> findDocNaoPrevByTipoDocNumDocVctoNEntPortOper(int rp, ParametrosWhere whereTipo, Integer numDocIni,
            Integer numDocFin, Date dtVctoNIni, Date dtVctoNFin, ParametrosWhere whereEnt) throws BancoDadosException {
        String filtroRp = (rp == 0) ? " AND da02rp = 0 " : ((rp == 1) ? " AND da02rp = 1 " : "");
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery(new StringBuilder("SELECT * FROM Da02")
                    .append(" INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab80 ON ab80id = da02ent")
                    .append(" WHERE da02prev = 0 AND da02quita = 0 ").append(filtroRp)
                    .append(" AND da02num BETWEEN :numDocIni AND :numDocFin AND ")
                    .append("da02dtvcton BETWEEN :dtVctoNIni AND :dtVctoNFin ").append(whereTipo.getWhere("AND"))
                    .append(whereEnt.getWhere("AND")).append(this.getWherePadrao("AND", Da02.class))
                    .append(" ORDER BY da02num, da02parcela, da02serie, da02quita").toString());
            query.setParametro("numDocIni", numDocIni);
            query.setParametro("numDocFin", numDocFin);
            query.setParametro("dtVctoNIni", dtVctoNIni);
            query.setParametro("dtVctoNFin", dtVctoNFin);
            query.setParametrosWhere(whereTipo);
            query.setParametrosWhere(whereEnt);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos de não previsão - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Consulta os documentos com a mesma chave (tipo, número, entidade, série e
     * parcela) e quita igual a zero, exceto o documento informado.
     */

    public List<Da02> findDocsByUKComQuitaIgualZero(Long entId, Long tipoId, Integer numero, String serie,
            String parcela, Long idDocumento) throws BancoDadosException {
        Session session = null;

        try {
            session = this.openSession();

            // Despite the name and the List return type, this selects a single SUM(da02valor), not
            // the documents. The rows come back as whatever getList makes of that aggregate under
            // MultiSQLType.ENTIDADE.
            Query query = session.createQuery("SELECT SUM(da02valor) FROM Da02 WHERE da02tipo = :ab15id AND "
                    + "da02num = :num AND da02ent = :ab80id AND da02serie = :serie AND da02parcela = :parcela AND "
                    + "da02quita = 0 AND da02id <> :idDa02 " + this.getWherePadrao("AND"));

            query.setParametro("num", numero);
            query.setParametro("ab15id", tipoId);
            query.setParametro("ab80id", entId);
            query.setParametro("serie", serie);
            query.setParametro("parcela", parcela);
            // The document given by idDocumento is left out of the sum, so a document is not
            // counted against itself.
            query.setParametro("idDa02", idDocumento);

            return query.getList(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter os documentos selecionados - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Método recebe os dados do documento para encontrar a soma de todos os títulos (quitas)
     */
    public Decimal findSomaDocsByUKComTodasQuitas(Long entId, Long tipoId, Integer numero,
                                                  String serie, String parcela) throws BancoDadosException {
        Session session = null;
        try {
            try {
                session = this.openSession();
                Query query = session.createQuery("SELECT SUM(da02valor) FROM Da02 WHERE da02tipo = :ab15id AND da02num = :num " +
                        "AND da02ent = :ab80id AND da02serie = :serie AND da02parcela = :parcela " + this.getWherePadrao("AND"));

                query.setParametro("num", numero);
                query.setParametro("ab15id", tipoId);
                query.setParametro("ab80id", entId);
                query.setParametro("serie", serie);
                query.setParametro("parcela", parcela);

                // SUM over no rows is NULL, so a missing result is turned into zero. Callers
                // therefore never receive null.
                Decimal retorno = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
                if (retorno == null)
                    retorno = new Decimal(0);

                return retorno;

            } catch (Exception e) {
                throw new BancoDadosException("Erro ao somar os documentos selecionados - Da02.", e);
            }
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Método recebe os dados do documento para encontrar a soma dos valores
     * líquidos das quitas maiores que zero.
     * 
     * @return Soma dos valores líquidos, ou zero se não houver
     * @throws BancoDadosException
     */

    public Decimal findSomaDocsByUKComQuitaMaiorQueZero(Long entId, Long tipoId, Integer numero, String serie, String parcela)
            throws BancoDadosException {
        Session session = null;
        try {
            try {
                session = this.openSession();
                // Sums net quitted values (da02liquidoq) over the quittance rows only (da02quita >
                // 0). The document itself, with quita 0, is excluded.
                Query query = session.createQuery("SELECT SUM(da02liquidoq) FROM Da02 WHERE da02tipo = :ab15id AND da02num " +
                        "= :num AND da02ent = :ab80id AND da02serie = :serie AND da02parcela = :parcela AND da02quita > 0 " + this.getWherePadrao("AND"));
                query.setParametro("num", numero);
                query.setParametro("ab15id", tipoId);
                query.setParametro("ab80id", entId);
                query.setParametro("serie", serie);
                query.setParametro("parcela", parcela);

                Decimal retorno = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
                if(retorno == null){
                    retorno = new Decimal(0);
                }

                return retorno;
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao somar os documentos selecionados com quita maior que zero - Da02.", e);
            }
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Soma o valor quitado dos documentos que já receberam pagamentos
     * (quita maior que zero).
     * 
     * @return Decimal valorSoma
     * @throws BancoDadosException
     */
    public Decimal findSomaValorQuitadoByUKComQuitaMaiorQueZero(Long entId, Long tipoId, Integer numero,
            String serie, String parcela) throws BancoDadosException {
        Session session = null;
        try {
            try {
                session = this.openSession();
                Query query = session.createQuery("SELECT SUM(da02valorq) FROM Da02 WHERE da02tipo = "
                        + ":ab15id AND da02num = :num AND da02ent = :ab80id AND da02serie = :serie AND "
                        + "da02parcela = :parcela AND da02quita > 0 " + this.getWherePadrao("AND"));
                query.setParametro("num", numero);
                query.setParametro("ab15id", tipoId);
                query.setParametro("ab80id", entId);
                query.setParametro("serie", serie);
                query.setParametro("parcela", parcela);

                Decimal retorno = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
                if(retorno == null) {
                    retorno = new Decimal(0);
                }
                return retorno;
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao somar valor quitado dos documentos selecionados com "
                        + "quita maior que zero - Da02.", e);
            }
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Responsável por selecionar os documentos de acordo com entidade, tipo,
     * número, série e parcela, ordenados pela quita.
     *
     * @return ListResultSet com os dados dos documentos.
     * @throws BancoDadosException
     */
    public ListResultSet findByEntidadeAndTipoAndNumAndSerieAndParcela(Long entId, Long tipoId, Integer numero,
            String serie, String parcela) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery("SELECT da02id, ab15codigo, ab15nome, ab80codigo, aa80na, "
                    + "da02num, da02parcela, da02serie, da02dtemis, da02dtvcton, da02quita, da02valor FROM "
                    + "Da02 INNER JOIN Ab15 ON da02tipo = ab15id INNER JOIN Ab80 ON da02ent = ab80id "
                    + "INNER JOIN Aa80 ON ab80ent = aa80id WHERE da02tipo = :ab15id AND da02num = :num AND"
                    + " da02ent = :ab80id AND da02serie = :serie AND da02parcela = :parcela " + this.getWherePadrao("AND")
                    + " ORDER BY da02quita");

            query.setParametro("num", numero);
            query.setParametro("ab15id", tipoId);
            query.setParametro("ab80id", entId);
            query.setParametro("serie", serie);
            query.setParametro("parcela", parcela);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos financeiros a partir da entidade, tipo, "
                    + "número, série e parcela - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    public Integer findMaxQuitaByUK(Long entId, Long tipoId, Integer numero, String serie, String parcela)
            throws BancoDadosException {
        Session session = null;
        try {
            try {
                session = this.openSession();
                Query query = session.createQuery("SELECT MAX(da02quita) FROM Da02 WHERE da02tipo = :ab15id AND "
                        + "da02num = :num AND da02ent = :ab80id AND da02serie = :serie AND da02parcela = :parcela " + this.getWherePadrao("AND"));
                query.setParametro("num", numero);
                query.setParametro("ab15id", tipoId);
                query.setParametro("ab80id", entId);
                query.setParametro("serie", serie);
                query.setParametro("parcela", parcela);

                // MAX over no rows is NULL, which becomes 0 here. That 0 is the same value the
                // open document itself carries in da02quita.
                Integer retorno = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
                if (retorno == null)
                    retorno = 0;

                return retorno;
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao obter a maior quita a partir do documento - Da02.", e);
            }
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Soma o valor dos documentos de não previsão emitidos no período.
     * @param rp 0 para receber, outro valor para pagar
     * @return Soma dos valores, ou zero se não houver.
     * @throws BancoDadosException
     */
    public Decimal findSomaDocsByNaoPrevEntEmissaoTipoDoc(ParametrosWhere whereExtra,
            Date dtEmisIni, Date dtEmisFin, int rp) throws BancoDadosException {
        Session session = null;
        try {
            try {
                session = this.openSession();
                Query query = session.createQuery("SELECT SUM(da02valor) FROM Da02 INNER JOIN Ab15 ON "
                        + "ab15id = da02tipo WHERE da02prev = :prev AND da02rp = :rp AND da02dtemis BETWEEN"
                        + " :dtEmisIni AND :dtEmisFin " + whereExtra.getWhere("AND")+this.getWherePadrao("AND", Da02.class));

                query.setParametro("dtEmisIni", dtEmisIni);
                query.setParametro("dtEmisFin", dtEmisFin);
                // Any rp other than 0 is treated as paying (1). The query is fixed to
                // non-prevision documents through :prev = 0.
                query.setParametro("rp", (rp == 0) ? 0 : 1);
                query.setParametro("prev", 0);

                query.setParametrosWhere(whereExtra);

                Decimal retorno = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
                if (retorno == null)
                    retorno = new Decimal(0);

                return retorno;
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao somar os documentos selecionados - Da02.", e);
            }
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Soma o valor dos documentos de não previsão emitidos no período,
     * agrupados por entidade em ordem decrescente da soma.
     *
     * @param rp 0 para receber, outro valor para pagar
     * @return Lista de resultado.
     * @throws BancoDadosException
     */
    public ListResultSet findByNaoPrevEntEmissaoTipoDoc(ParametrosWhere whereExtra,
            Date dtEmisIni, Date dtEmisFin, int rp) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            // Totals per entity, with the largest total first.
            Query query = session.createQuery("SELECT SUM(da02valor) as soma, da02ent FROM Da02 INNER JOIN Ab15 ON "
                    + "ab15id = da02tipo WHERE da02prev = :prev AND da02rp = :rp AND da02dtemis BETWEEN "
                    + ":dtEmisIni AND :dtEmisFin " + whereExtra.getWhere("AND") + this.getWherePadrao("AND", Da02.class)
                    + " GROUP BY da02ent ORDER BY soma desc");

            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            query.setParametro("rp", (rp == 0) ? 0 : 1);
            query.setParametro("prev", 0);

            query.setParametrosWhere(whereExtra);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Seleciona os documentos de não previsão e não quitados, filtrados por
     * tipo, entidade, portador, operação, emissão, vencimento e número.
     * 
     * @param recebimento true para receber, false para pagar
     * @return Lista de resultado.
     * @throws BancoDadosException
     */
    public List<Da02> findDocByRecPagTipoDocEntEmisPorOper(boolean recebimento, ParametrosWhere whereTipo,
            ParametrosWhere whereEnt, ParametrosWhere wherePort, ParametrosWhere whereOper, Date dtEmisI, Date dtEmisF,
            Date dtVctoNI, Date dtVctoNF, ParametrosWhere whereExtra, Integer numDocIni, Integer numDocFin) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery(new StringBuilder("SELECT * FROM Da02")
                    .append(" INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab80 ON ab80id = da02ent")
                    .append(" INNER JOIN Aa80 ON aa80id = ab80ent INNER JOIN Ab02 ON ab02id = da02port")
                    .append(" INNER JOIN Ab19 ON ab19id = da02oper LEFT JOIN Ab36 ON ab36id = da02un")
                    .append(" WHERE da02rp = :rp AND da02prev = 0 AND da02quita = 0 AND da02dtemis")
                    .append(" BETWEEN :dtEmisI AND :dtEmisF AND da02dtvcton BETWEEN :dtVctoNI AND")
                    .append(" :dtVctoNF AND da02num BETWEEN :numDocIni AND :numDocFin ")
                    .append(whereTipo.getWhere("AND")).append(whereEnt.getWhere("AND")).append(wherePort.getWhere("AND"))
                    .append(whereOper.getWhere("AND")).append(whereExtra.getWhere("AND"))
                    .append(this.getWherePadrao("AND", Da02.class))
                    .append(" ORDER BY ab80codigo, ab15codigo, da02num, da02parcela, da02serie").toString());
            query.setParametro("dtEmisI", dtEmisI);
            query.setParametro("dtEmisF", dtEmisF);
            query.setParametro("dtVctoNI", dtVctoNI);
            query.setParametro("dtVctoNF", dtVctoNF);
            query.setParametro("rp", (recebimento) ? 0 : 1);
            query.setParametro("numDocIni", numDocIni);
            query.setParametro("numDocFin", numDocFin);
            query.setParametrosWhere(whereTipo);
            query.setParametrosWhere(whereEnt);
            query.setParametrosWhere(whereOper);
            query.setParametrosWhere(wherePort);
            query.setParametrosWhere(whereExtra);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos de não previsão e não quitados - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Sums valor, encargos and desconto over the given ids, grouped by the columns chosen by
     * agrupamento: 0 is tipo, ent and dtvcton; 1 is no grouping; 2 is ent and dtvcton; 3 is tipo
     * and dtvcton; 4 is tipo and ent; 5 is dtvcton; 6 is ent; 7 is tipo. Any other value of
     * agrupamento leaves colunas null, so the length checks below throw and the call ends as a
     * BancoDadosException.
     */
    public ListResultSet findDocumentosAJungir(List<Long> ids, int agrupamento, boolean comUn) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            String colunas = null;
            if(agrupamento == 0) {
                // titulo, ent, dtvcto
                colunas = "da02tipo, da02ent, da02dtvcton";
                
            } else if(agrupamento == 1) {
                // sem agrupamento
                colunas = "";
                
            } else if(agrupamento == 2) {
                // ent, dtvcto
                colunas = "da02ent, da02dtvcton";
                
            } else if(agrupamento == 3) {
                // titulo, dtvcto
                colunas = "da02tipo, da02dtvcton";
                
            } else if(agrupamento == 4) {
                // titulo, ent
                colunas = "da02tipo, da02ent";
                
            } else if(agrupamento == 5) {
                // dtvcto
                colunas = "da02dtvcton";
                
            } else if(agrupamento == 6) {
                // ent
                colunas = "da02ent";
                
            } else if(agrupamento == 7) {
                // titulo
                colunas = "da02tipo";
            }
            
            // When comUn is set, da02un joins the grouping. With agrupamento 1 it becomes the only
            // grouping column, giving "da02un" rather than ", da02un".
            if(comUn) {
                colunas = (colunas.length() > 0) ? (colunas + ", da02un") : "da02un";
            }
            
            // The trailing comma is only added when there are grouping columns, so with no
            // grouping the SELECT starts straight at the SUMs and yields a single totals row. For
            // example, agrupamento 6 with comUn gives "SELECT da02ent, da02un,  SUM(...)" and
            // "GROUP BY da02ent, da02un".
            final String colunasSelect = (colunas.length() > 0) ? (colunas + ", ") : colunas;
            // The GROUP BY holds exactly the same columns as the select list, so every
            // non-aggregated column returned is also grouped.
            final String groupBy = (colunas.length() > 0) ? (" GROUP BY " + colunas) : "";
            final Query query = session.createQuery(
                    new StringBuilder("SELECT ").append(colunasSelect)
            		.append(" SUM(da02valor) as valor, SUM(da02encargos) as encargos, SUM(da02desconto) as desconto ")
                    .append("FROM Da02 ").append("WHERE da02id IN (:idsDa02) ")
                    .append(this.getWherePadrao("AND", Da02.class)).append(groupBy).toString());
            query.setParametro("idsDa02", ids);
            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao agrupar os documentos por entidades - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Seleciona os dados básicos do documento em uma única sessão
     * @param ids lista de Ids do documentos selecionados
     * @throws BancoDadosException
     */
    public ListResultSet findDadosPrincipaisDoDocumento(List<Long> ids) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery("SELECT da02id, da02num, da02parcela, da02serie, da02valor, da02tipo, "
                    + "da02ent, da02dtvcton, da02un, ab36codigo FROM Da02 LEFT JOIN Ab36 ON ab36id = da02un WHERE da02id IN "
                    + "(:idsDa02) " + this.getWherePadrao("AND", Da02.class) + " ORDER BY da02num, da02parcela, da02serie");
            // The ids list is bound to the IN clause as a single parameter.
            query.setParametro("idsDa02", ids);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar os documentos por ids - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Encontra o próximo número de documento de acordo com o tipo de documento
     */
    public Integer findProximoNumeroByTipoDoc(Long tipoId) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            // The next number is the highest existing number of this type plus one, or 1 when none
            // exist; for example, a max of 41 gives 42. Two concurrent callers can both read the
            // same maximum and get the same number.
            Query query = session.createQuery("SELECT MAX(da02num) FROM Da02 WHERE da02tipo = :idAb15 " + this.getWherePadrao("AND", Da02.class));
            query.setParametro("idAb15", tipoId);

            final Integer retorno = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            return (retorno == null) ? 1 : retorno + 1;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao encontrar o próximo número de documento por tipo de documento - Da02.", e);
        } finally {
            this.closeSession(session);
        }
    }

}
