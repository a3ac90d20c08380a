/*
 * Runs the raw SQL that creates and changes the dictionary schema, loads dictionary metadata, and
 * carries out one-off data conversions on application tables. It works through the session factory
 * and database dialect inherited from RootDAO. Almost every method has the same shape: open a
 * session; begin a transaction if it writes; run SQL text built here or by the dialect; commit; on
 * error roll back and wrap the failure in BancoDadosException; close the session in a finally
 * block. Batch inserts take a StatementControl from a Query, bind positional parameters for each
 * row, call addBatch, and then call executeBatch once. Many copy methods read their source rows
 * through a find method that opens its own session, then write in a separate transaction, so the
 * read and the write are not atomic together.
 */
package sam.dao.samdic;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

import sam.dao.kernel.RootDAO;
import sam.kernel.ControleThread;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.orm.Query;
import sam.orm.ResultSetControl;
import sam.orm.Session;
import sam.orm.StatementControl;
import sam.types.Campo;
import sam.types.Decimal;
import sam.types.Indice;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.Tabela;
import sam.vo.cadastro.Aa10;
import sam.vo.cadastro.Aa11;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa131;
import sam.vo.cadastro.Aa14;
import sam.vo.cadastro.Aa141;
import sam.vo.cadastro.Aa24;
import sam.vo.cadastro.Aa241;
import sam.vo.cadastro.Aa25;
import sam.vo.cadastro.Aa652;
import cadastro.Ab01;
import cadastro.Ab19;
import cadastro.Ab40;
import sam.vo.slf.Ee01;

/**
 * Raw types and unchecked casts are silenced because query results come back as untyped lists.
 * They are cast here to List<Ab01>, List<Ee01>, List<Ab19> and plain List<Long>. No entity class
 * is bound to this DAO; every method builds its SQL text directly.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class SamDicDAO extends RootDAO {

    // Per-instance log4j logger. Only startNewDataBase and executaSQL write to it, and both use it
    // to record failures they then swallow instead of rethrowing.
    private Logger log = Logger.getLogger(SamDicDAO.class);

    // Asks the dialect for the default schema of the connection returned by getConnectionBroken. A
    // session is opened around the call and closed in finally even when the dialect throws.
    // dropAllTables asks the dialect the same question directly.
    public String getDefaultSchema() {
        Session session = null;
        try {
            session = super.openSession();
            return this.sessionFactory.getDbDialect().getDefaultSchema(sessionFactory.getConnectionBroken());
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Same pattern as getDefaultSchema, but returns the dialect's catalog for that connection.
    // dropAllTables passes both values to DatabaseMetaData.getTables to limit the listing.
    public String getCatalog() {
        Session session = null;

        try {
            session = super.openSession();
            return this.sessionFactory.getDbDialect().getCatalog(sessionFactory.getConnectionBroken());
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Returns only the simple class name of the configured dialect object. No SQL is sent; the
    // session is opened and closed just as in the sibling getters.
    public String getDialectName() {
        Session session = null;

        try {
            session = super.openSession();
            return this.sessionFactory.getDbDialect().getClass().getSimpleName();
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Unlike most methods here, declares SQLException and lets it propagate unwrapped. The
    // metadata object comes from the session, and that session is closed in finally before this
    // method returns.
    public DatabaseMetaData getMetaData() throws SQLException {
        Session session = null;

        try {
            session = super.openSession();
            return session.getDataBaseMetaData();
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // No reference class is supplied. Nothing in this DAO works through a single mapped entity;
    // every query names its tables in the SQL text.
    @Override
	protected Class getReferenceClass() {
		return null;
	}

	// Runs the dialect's database initialisation script inside one transaction. Individual
	// statement failures do not stop the others.
	public void startNewDataBase() {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();
            // The dialect supplies the list of initialisation statements. Each one runs in its own
            // try, so a failing statement is logged and the remaining statements still execute.
            for (String str : sessionFactory.getDbDialect().startNewDataBase()) {
                try {
                    session.createQuery(str).executeUpdate();
                } catch (Exception e) {
                    log.error("Erro ao executar comando de inicialização do Banco de Dados ", e);
                }
            }
            // The commit covers every statement that succeeded. Only a failure outside the inner
            // try (opening the session, starting the transaction, the dialect call or the commit)
            // rolls back and is rethrown as BancoDadosException.
            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao criar funções iniciais do Banco de Dados", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // The CREATE TABLE text for the whole Tabela comes from the dialect's criaTabela. It is one
    // statement in one transaction, and a failure is wrapped with the table name in the message.
    public void criaTabela(Tabela tabela) {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            session.createQuery(sessionFactory.getDbDialect().criaTabela(tabela)).executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao criar tabela " + tabela.getNome(), e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Lists every table in the dialect's catalog and default schema and hands the names to
    // dropTables. Any error becomes MultitecRuntimeException, whose message tells the operator
    // that the tables may need to be dropped by hand.
    public void dropAllTables() {
        ResultSet rs = null;
        try {
            Session session = openSession();
            // The null table-name pattern matches every name. The type filter "TABLE" keeps views
            // and the other JDBC table types out of the listing.
            rs = session.getDataBaseMetaData().getTables(
                sessionFactory.getDbDialect().getCatalog(sessionFactory.getConnectionBroken()),
                sessionFactory.getDbDialect().getDefaultSchema(sessionFactory.getConnectionBroken()), null, new String[]{
                    "TABLE"});
            // All names are collected into a list before any drop runs, so the metadata result set
            // is read to the end before the schema starts changing.
            List<String> tabelas = new ArrayList<String>();
            while (rs.next()) {
                tabelas.add(rs.getString("TABLE_NAME"));
            }
            // dropTables uses its own session and ignores per-table failures. Only errors in
            // listing or opening sessions reach the catch below.
            dropTables(tabelas);
        } catch (Exception e) {
            throw new MultitecRuntimeException(
                "Erro ao excluir as tabelas do SAMDIC, pode ser necessário excluir as tabelas manualmente", e);
        } finally {
            // Errors from closing are ignored. This includes the case where rs is still null
            // because the metadata call failed before it was assigned.
            try {
                rs.close();
            } catch (Exception e) {
            }
        }
    }

    // Drops each named table with the text from the dialect's dropTable(name, true). No
    // transaction is begun. A failure on one table is swallowed so the rest of the list is still
    // attempted, and the outer catch is reached only if opening the session fails.
    public void dropTables(List<String> tabelas) {
        Session session = null;

        try {
            session = openSession();

            for (String tabela : tabelas) {
                try {
                    session.createQuery(sessionFactory.getDbDialect().dropTable(tabela, true)).executeUpdate();
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao Dropar tabelas criadas", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Delegates each field to dropCampo, which opens, uses and closes its own session for that one
    // field. Because dropCampo swallows statement failures, the loop always goes through the whole
    // list.
    public void dropCampos(List<Campo> campos) {
        Session session = null;

        try {
            session = openSession();

            for (Campo campo : campos) {
                dropCampo(campo);
            }
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao Dropar campos", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Issues the dialect's ALTER TABLE drop-column text for one field, without a transaction. An
    // error from that statement, such as a column that is no longer there, is swallowed. Only a
    // failure to open the session reaches the outer catch.
    public void dropCampo(Campo campo) {
        Session session = null;

        try {
            session = openSession();
            try {
                session.createQuery(sessionFactory.getDbDialect().alterTableDropColumn(campo)).executeUpdate();
            } catch (Exception e) {
            }
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao Dropar campos", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }


    // Adds one column using the dialect's ALTER TABLE add-column text inside its own transaction.
    // The error message names both the field and its table.
    public void criaCampo(Campo campo) {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            session.createQuery(sessionFactory.getDbDialect().alterTableAddColumn(campo)).executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao criar campo " + campo.getNome() + " na tabela: " + campo.getTabela(),
                e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Creates the index described by the Indice. For types 1 and 3 it also creates a companion
    // type-2 index with a derived name, all in one transaction. The Indice passed in is modified
    // in place (name and type), so after the call the caller's object describes the companion
    // index.
    public void criaIndice(Indice indice) {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // The first statement creates the index exactly as given, before any renaming below.
            session.createQuery(sessionFactory.getDbDialect().criaIndice(indice)).executeUpdate();

            //Cria Índice UK e mk
            if(indice.getTipo() == 1){
                // For type 1 the name is upper-cased and every "UK" in it becomes "MK_UK". For
                // example, ab50_uk1 becomes AB50_UK1 and then AB50_MK_UK1.
                indice.setNome(indice.getNome().toUpperCase().replace("UK", "MK_UK"));
                // Switching the type to 2 also stops the type-3 branch below from running for the
                // same index, so at most one companion index is created.
                indice.setTipo(2);

                session.createQuery(sessionFactory.getDbDialect().criaIndice(indice)).executeUpdate();
            }

            //Cria Índice _mk
            if(indice.getTipo() == 3){
                // For type 3 the name keeps its case and gets "_mk" appended; for example,
                // ab12_idx becomes ab12_idx_mk. It is then created again as type 2.
                indice.setNome(indice.getNome() + "_mk");
                indice.setTipo(2);

                session.createQuery(sessionFactory.getDbDialect().criaIndice(indice)).executeUpdate();
            }

            // The commit is reached only after the companion index is created. Any failure rolls
            // back the session and reports the Indice name, which by then may already be the
            // renamed one.
            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao criar campo " + indice.getNome(), e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

	/**
	 * Não adiciona automaticamente a chave UK e Mk, ao contrário do criaIndice.
	 */
	public void criaIndiceSemChaveAutomatica(Indice indice) {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Single CREATE INDEX from the dialect. The Indice object is left unchanged, unlike in
            // criaIndice, which renames and retypes it.
            session.createQuery(sessionFactory.getDbDialect().criaIndice(indice)).executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao criar campo " + indice.getNome(), e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

	// Fills every null in the field with a default that depends on the field's type, then issues
	// the dialect's NOT NULL alteration, all in one transaction. The UPDATE is split into id
	// ranges of 50000 so each statement covers a bounded slice of the table. Progress text is
	// pushed to controleThread before each slice.
	@SuppressWarnings("incomplete-switch")
	public void criaIndiceNotNull(Campo campo, ControleThread controleThread) {
		Session session = null;

		try {
			session = openSession();
			session.beginTransaction();

			/*
			 * Pagina os updates por faixas de id, de 0 até o maior id da tabela
			 */
			Long idMin = 0L;

			// qtd de ids por página
			final Long qtdPagina = 50000l;

			// The id column is the lower-cased table name plus "id"; for example, table Ab50 gives
			// ab50id. The highest existing id is the upper bound for paging.
			Long idMax = (Long) session.createQuery(
					"Select max(" + campo.getTabela().toLowerCase() + "id) from " + campo.getTabela())
					.getUniqueResult(MultiSQLType.LONG);

			// An empty table yields a null maximum, which is treated as 0 so the paging loop does
			// not run at all.
			if (idMax == null) {
				idMax = 0l;
			}

			Integer contPagina = 1;
			// Page count shown in the progress text. For example, idMax 120000 gives 120000/50000
			// + 1 = 3.
			Long qtdTotalPaginado = (idMax / qtdPagina) + 1;

			// With idMax 120000 the pages are 0–50000, 50000–100000 and 100000–150000, and then
			// idMin reaches 150000 and the loop stops. BETWEEN is inclusive, so boundary ids fall
			// into two pages; the second pass finds them already filled because of the "is null"
			// condition.
			while (idMin < idMax) {
				Query query = session.createQuery("Update " + campo.getTabela() + " set " + campo.getNome()
						+ " = :nome Where " + campo.getNome() + " is null AND " + campo.getTabela().toLowerCase()
						+ "id BETWEEN :idInicial AND :idFinal");
				query.setIncrementaVersaoNoUpdate(false);
				// Defaults: INTEGER, LONG and DECIMAL get 0; STRING and TEXT get a single space;
				// DATA gets today's date; HORA gets the current time. Other field types bind no
				// value for :nome.
				switch (campo.getTipo()) {
				case INTEGER:
				case LONG:
				case DECIMAL:
					query.setParametro("nome", 0);
					break;
				case STRING:
				case TEXT:
					query.setParametro("nome", " ");
					break;
				case DATA:
					query.setParametro("nome", new java.sql.Date(new java.util.Date().getTime()));
					break;
				case HORA:
					query.setParametro("nome", new java.sql.Time(new java.util.Date().getTime()));
					break;
				}

				// :idInicial takes the current start, and idMin is advanced before :idFinal is
				// bound, so each page ends where the next one starts.
				query.setParametro("idInicial", idMin);
				idMin = idMin + qtdPagina;
				query.setParametro("idFinal", idMin);

				// The message shows the current page and the total computed above, and contPagina
				// is then incremented for the next pass.
				controleThread.setMensagem("Criando índice Not-Null: " + campo.getNome() + " página: " + contPagina
						+ " de: " + qtdTotalPaginado);
				contPagina++;

				query.executeUpdate();
			}

			// The column is altered to NOT NULL only after all pages have been filled. Both steps
			// share the transaction, so a failure in either one rolls back the session.
			session.createQuery(sessionFactory.getDbDialect().alterColumnForNotNull(campo)).executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao criar indice NotNull no campo " + campo.getNome(), e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	// Same fill-then-alter sequence as criaIndiceNotNull, with the same type defaults, but as one
	// UPDATE over the whole table. The max id is not read, and a single progress message is posted
	// before that UPDATE runs.
	@SuppressWarnings("incomplete-switch")
	public void criaIndiceNotNullNaoPaginado(Campo campo, ControleThread controleThread) {
		Session session = null;

		try {
			session = openSession();
			session.beginTransaction();

			Query query = session.createQuery(
					"Update " + campo.getTabela() + " set " + campo.getNome() + " = :nome Where " + campo.getNome() + " is null");
			query.setIncrementaVersaoNoUpdate(false);
			switch (campo.getTipo()) {
			case INTEGER:
			case LONG:
			case DECIMAL:
				query.setParametro("nome", 0);
				break;
			case STRING:
			case TEXT:
				query.setParametro("nome", " ");
				break;
			case DATA:
				query.setParametro("nome", new java.sql.Date(new java.util.Date().getTime()));
				break;
			case HORA:
				query.setParametro("nome", new java.sql.Time(new java.util.Date().getTime()));
				break;
			}

			controleThread.setMensagem("Criando índice Not-Null: " + campo.getNome());
			query.executeUpdate();

			session.createQuery(sessionFactory.getDbDialect().alterColumnForNotNull(campo)).executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao criar indice NotNull no campo " + campo.getNome(), e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

    // Inserts version headers into aa24 and their items into aa241 as two batches in one
    // transaction. The ids come from the objects, and both versao columns are set to 1.
    public void inserirVersoes(List<Aa24> versoes){
        Session session = null;
        StatementControl ctrlVersao = null;
        StatementControl ctrlVersaoItem = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryVersao = session.createQuery("insert into aa24 (aa24id, aa24versao, aa24numversao, aa24data, aa24descr) values (?, ?, ?, ?, ?) ");
            Query qryVersaoItem = session.createQuery("insert into aa241 (aa241id, aa241versao, aa241manutencao, aa241sql, aa241banco, aa241ordem) values (?, ?, ?, ?, ?, ?) ");
            // Both tables are passed to setTabelaComAutoIdentityDesabilitado, matching the
            // explicit aa24id and aa241id columns in the two INSERT texts.
            qryVersao.setTabelaComAutoIdentityDesabilitado("aa24");
            qryVersaoItem.setTabelaComAutoIdentityDesabilitado("aa241");

            ctrlVersao = qryVersao.getStatementControl();
            ctrlVersaoItem = qryVersaoItem.getStatementControl();

            for (Aa24 versao : versoes) {
                ctrlVersao.setObject(1, versao.getAa24id());
                ctrlVersao.setObject(2, 1);
                ctrlVersao.setObject(3, versao.getAa24numversao());
                // aa24data is converted to java.sql.Date, so it must not be null; getTime on a
                // null date would throw before the batch runs.
                ctrlVersao.setObject(4, new java.sql.Date(versao.getAa24data().getTime()));
                ctrlVersao.setObject(5, versao.getAa24descr());
                ctrlVersao.addBatch();

                // Items are added only for versions whose Aa241 collection is non-null and
                // non-empty. Each item's aa241manutencao receives the parent version's aa24id.
                if(versao.getAa241s() != null && versao.getAa241s().size() > 0){
                	for (Aa241 versaoItem : versao.getAa241s()) {
						ctrlVersaoItem.setObject(1, versaoItem.getAa241id());
						ctrlVersaoItem.setObject(2, 1);
						ctrlVersaoItem.setObject(3, versao.getAa24id());
						ctrlVersaoItem.setObject(4, versaoItem.getAa241sql());
						ctrlVersaoItem.setObject(5, versaoItem.getAa241banco());
						ctrlVersaoItem.setObject(6, versaoItem.getAa241ordem());
						ctrlVersaoItem.addBatch();
					}
                }
            }

            // The header batch runs before the item batch, so every aa241manutencao value points
            // to an aa24 row already inserted in this transaction.
            ctrlVersao.executeBatch();
            ctrlVersaoItem.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            // JDBC chains further errors behind SQLException.getNextException. For a SQLException,
            // that chained error becomes the cause of the BancoDadosException; for any other
            // exception the original is kept. The same conversion appears in most batch methods
            // below.
            throw new BancoDadosException("Erro ao inserir dados na tabela Aa24 e Aa241",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlVersao.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Inserts task rows into aa25 as one batch. The id column is included only when the dialect
    // does not generate ids.
    public void inserirTarefas(List<Aa25> tarefas){
        Session session = null;
        StatementControl ctrlAa25 = null;

        try {
            session = openSession();
            session.beginTransaction();

            boolean idIsAutoGenerate = sessionFactory.getDbDialect().idIsAutoGenerate();
            Query qryTarefa = session.createQuery("insert into aa25 (aa25versao, aa25nome, aa25descr, aa25sistema, aa25tipo, aa25na, aa25cons " + (idIsAutoGenerate ? "" : ", aa25id") + ") "
                                                 + "values (?, ?, ?, ?, ?, ?, ? " + (idIsAutoGenerate ? "" : ", ?") +") ");
            ctrlAa25 = qryTarefa.getStatementControl();

            for (Aa25 tarefa : tarefas) {
                // aa25versao is 1 and aa25cons is 0 for every task. The value 0 is what
                // deleteTabela("Aa25") filters on, so those are the rows it removes.
                ctrlAa25.setObject(1, 1);
                ctrlAa25.setObject(2, tarefa.getAa25nome());
                ctrlAa25.setObject(3, tarefa.getAa25descr());
                // aa25sistema takes the id of the task's Aa11, so every task must carry a non-null
                // Aa11.
                ctrlAa25.setObject(4, tarefa.getAa11().getAa11id());
                ctrlAa25.setObject(5, tarefa.getAa25tipo());
                ctrlAa25.setObject(6, tarefa.getAa25na());
                ctrlAa25.setObject(7, 0);
                if (!idIsAutoGenerate) {
                    // When the database does not generate the id, qryTarefa.getNextId supplies one
                    // per task as the row is bound.
                    ctrlAa25.setObject(8, qryTarefa.getNextId(tarefa));
                }
                ctrlAa25.addBatch();
            }

            ctrlAa25.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Aa25",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAa25.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Inserts dictionary areas into aa10 with their own ids and aa10versao 1, as one batch in one
    // transaction.
    public void inserirAreas(List<Aa10> areas){
        Session session = null;
        StatementControl ctrlAa10 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryArea = session.createQuery("insert into aa10 (aa10id, aa10versao, aa10nome, aa10descr) values (?, ?, ?, ?)");
            qryArea.setTabelaComAutoIdentityDesabilitado("aa10");
            ctrlAa10 = qryArea.getStatementControl();

            // hasData skips executeBatch when the list is empty. The other insert methods here
            // call executeBatch unconditionally.
            boolean hasData = false;

            for (Aa10 modulo : areas) {
            	hasData = true;
            	ctrlAa10.setObject(1, modulo.getAa10id());
            	ctrlAa10.setObject(2, 1);
            	ctrlAa10.setObject(3, modulo.getAa10nome());
            	ctrlAa10.setObject(4, modulo.getAa10descr());
                ctrlAa10.addBatch();
            }
            if (hasData) {
            	ctrlAa10.executeBatch();
            }

            RootDAO.commit(session);
        } catch (Exception e) {
        	rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Aa10",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
            	ctrlAa10.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Inserts systems into aa11 with explicit ids. aa11area is the id of the owning Aa10, which
    // must be set, and aa11cons is always 0.
    public void inserirSistemas(List<Aa11> sistemas) {
    	Session session = null;
    	StatementControl ctrlAa11 = null;

    	try {
    		session = openSession();
    		session.beginTransaction();

    		Query qrySistema = session.createQuery("insert into aa11 (aa11id, aa11versao, aa11area, aa11codigo, aa11sigla, aa11descr, aa11cons) values (?, ?, ?, ?, ?, ?, ?)");
    		qrySistema.setTabelaComAutoIdentityDesabilitado("aa11");
    		ctrlAa11 = qrySistema.getStatementControl();

    		for (Aa11 sistema : sistemas) {
    			ctrlAa11.setObject(1, sistema.getAa11id());
    			ctrlAa11.setObject(2, 1);
    			ctrlAa11.setObject(3, sistema.getAa10().getAa10id());
    			ctrlAa11.setObject(4, sistema.getAa11codigo());
    			ctrlAa11.setObject(5, sistema.getAa11sigla());
    			ctrlAa11.setObject(6, sistema.getAa11descr());
    			ctrlAa11.setObject(7, 0);
    			ctrlAa11.addBatch();
    		}

    		ctrlAa11.executeBatch();

    		RootDAO.commit(session);
    	} catch (Exception e) {
    		rollback(session);
    		throw new BancoDadosException("Erro ao inserir dados na tabela Aa11",
    				e instanceof SQLException ? ((SQLException) e).getNextException() : e);
    	} finally {
    		try {
    			ctrlAa11.close();
    		} catch (Exception e) {}

    		RootDAO.closeSession(session);
    	}
    }

    // Inserts dictionary tables into aa12 with explicit ids. aa12sistema and aa12vercria come from
    // the related Aa11 and Aa24, so both relations must be non-null.
    public void inserirTabelas(List<Aa12> tabelas){
        Session session = null;
        StatementControl ctrlAa12 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryTabela = session.createQuery("insert into aa12 (aa12id, aa12versao, aa12sistema, aa12vercria, aa12nome, aa12descr, aa12requerec, aa12requerdn, aa12obs, aa12tarefacad) "
                                                 + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            qryTabela.setTabelaComAutoIdentityDesabilitado("aa12");
            ctrlAa12 = qryTabela.getStatementControl();

            for (Aa12 tabela : tabelas) {
                ctrlAa12.setObject(1, tabela.getAa12id());
                ctrlAa12.setObject(2, 1);
                ctrlAa12.setObject(3, tabela.getAa11().getAa11id());
                ctrlAa12.setObject(4, tabela.getAa24().getAa24id());
                ctrlAa12.setObject(5, tabela.getAa12nome());
                ctrlAa12.setObject(6, tabela.getAa12descr());
                ctrlAa12.setObject(7, tabela.getAa12requerec());
                ctrlAa12.setObject(8, tabela.getAa12requerdn());
                ctrlAa12.setObject(9, tabela.getAa12obs());
                ctrlAa12.setObject(10, tabela.getAa12tarefacad());

                ctrlAa12.addBatch();
            }

            ctrlAa12.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            // Here the chained next exception is used only when one exists; otherwise the original
            // exception becomes the cause.
            throw new BancoDadosException("Erro ao inserir dados na tabela Aa12",
            			   e instanceof SQLException && ((SQLException) e).getNextException() != null ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAa12.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Inserts dictionary fields into aa13, then fills their self-references in a second batch,
    // both in the same transaction.
    public void inserirCampos(List<Aa13> campos){
        Session session = null;
        StatementControl ctrlAa13 = null;
        StatementControl ctrlAa13Fk = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryCampo = session.createQuery("insert into aa13 (aa13id, aa13versao, aa13tabela, aa13ordem, aa13tamanho, aa13tipo, aa13nome, aa13req, aa13descr, aa13obs, aa13fk, aa13vercria, aa13coninit, aa13legenda) "
                                                 + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            qryCampo.setTabelaComAutoIdentityDesabilitado("aa13");
            ctrlAa13 = qryCampo.getStatementControl();

            for (Aa13 campo : campos) {
                ctrlAa13.setObject(1, campo.getAa13id());
                ctrlAa13.setObject(2, 1);
                ctrlAa13.setObject(3, campo.getAa12().getAa12id());
                ctrlAa13.setObject(4, campo.getAa13ordem());
                ctrlAa13.setObject(5, campo.getAa13tamanho());
                ctrlAa13.setObject(6, campo.getAa13tipo());
                ctrlAa13.setObject(7, campo.getAa13nome());
                ctrlAa13.setObject(8, campo.getAa13req());
                ctrlAa13.setObject(9, campo.getAa13descr());
                ctrlAa13.setObject(10, campo.getAa13obs());
                // aa13fk is inserted as null for every row. The reference to another field is
                // written by the second pass, so a field may point to one that appears later in
                // the same list.
                ctrlAa13.setObject(11, null);
                ctrlAa13.setObject(12, campo.getAa24().getAa24id());
                ctrlAa13.setObject(13, campo.getAa13coninit());
                ctrlAa13.setObject(14, campo.getAa13legenda());

                ctrlAa13.addBatch();
            }

            ctrlAa13.executeBatch();

            // The second pass updates aa13fk only for fields whose related Aa13 is set, after
            // every row of the list exists.
            ctrlAa13Fk = session.createQuery("update Aa13 set Aa13fk = ? where aa13id = ?").getStatementControl();
            for (Aa13 campo : campos) {
                if (campo.getAa13() != null) {
                    ctrlAa13Fk.setObject(1, campo.getAa13().getAa13id());
                    ctrlAa13Fk.setObject(2, campo.getAa13id());
                    ctrlAa13Fk.addBatch();
                }
            }
            // When no field has a reference, the update batch is empty but is still executed.
            ctrlAa13Fk.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Aa13 ",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAa13.close();
            } catch (Exception e){}

            try{
                ctrlAa13Fk.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Inserts field legends into aa131. Each row carries its field's Aa13 id in aa131campo,
    // together with the code and the legend text.
    public void inserirLegendas(List<Aa131> legendas){
        Session session = null;
        StatementControl ctrlAa131 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryLegenda = session.createQuery("insert into aa131 (aa131id, aa131versao, aa131campo, aa131codigo, aa131legenda) "
                                                  + "values (?, ?, ?, ?, ?)");
            qryLegenda.setTabelaComAutoIdentityDesabilitado("aa131");
            ctrlAa131 = qryLegenda.getStatementControl();

            for (Aa131 legenda : legendas) {
                ctrlAa131.setObject(1, legenda.getAa131id());
                ctrlAa131.setObject(2, 1);
                ctrlAa131.setObject(3, legenda.getAa13().getAa13id());
                ctrlAa131.setObject(4, legenda.getAa131codigo());
                ctrlAa131.setObject(5, legenda.getAa131legenda());

                ctrlAa131.addBatch();
            }

            ctrlAa131.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Aa131",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAa131.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Inserts the fields of each index into aa141. aa141indice is the Aa14 id and aa141campo is
    // the indexed Aa13 id.
    public void inserirCamposIndice(List<Aa141> camposIndice){
        Session session = null;
        StatementControl ctrlAa141 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryCampoIndice = session.createQuery("insert into aa141 (aa141id, aa141versao, aa141indice, aa141campo, aa141camporel) "
                                                      + "values (?, ?, ?, ?, ?)");
            qryCampoIndice.setTabelaComAutoIdentityDesabilitado("aa141");
            ctrlAa141 = qryCampoIndice.getStatementControl();

            for (Aa141 campoIndice : camposIndice) {
                ctrlAa141.setObject(1, campoIndice.getAa141id());
                ctrlAa141.setObject(2, 1);
                ctrlAa141.setObject(3, campoIndice.getAa14().getAa14id());
                ctrlAa141.setObject(4, campoIndice.getAa13ByAa141campo().getAa13id());
                // aa141camporel is optional: it is null when no related field is set, otherwise
                // that field's Aa13 id.
                ctrlAa141.setObject(5, campoIndice.getAa13ByAa141camporel() == null ? null : campoIndice.getAa13ByAa141camporel().getAa13id());

                ctrlAa141.addBatch();
            }

            ctrlAa141.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Aa141",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAa141.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Inserts indexes into aa14 with explicit ids. The owning table (Aa12) and the creating
    // version (Aa24) must both be set on every Aa14.
    public void inserirIndices(List<Aa14> indices){
        Session session = null;
        StatementControl ctrlAa14 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryIndice = session.createQuery("insert into aa14 (aa14id, aa14versao, aa14nome, aa14tabela, aa14tipo, aa14vercria, aa14cascade, aa14orderby) "
                                                  + "values (?, ?, ?, ?, ?, ?, ?, ?)");
            qryIndice.setTabelaComAutoIdentityDesabilitado("aa14");
            ctrlAa14 = qryIndice.getStatementControl();

            for (Aa14 indice : indices) {
                ctrlAa14.setObject(1, indice.getAa14id());
                ctrlAa14.setObject(2, 1);
                ctrlAa14.setObject(3, indice.getAa14nome());
                ctrlAa14.setObject(4, indice.getAa12().getAa12id());
                ctrlAa14.setObject(5, indice.getAa14tipo());
                ctrlAa14.setObject(6, indice.getAa24().getAa24id());
                ctrlAa14.setObject(7, indice.getAa14cascade());
                ctrlAa14.setObject(8, indice.getAa14orderby());

                ctrlAa14.addBatch();
            }

            ctrlAa14.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Aa14",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAa14.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Runs free-form SQL without starting a transaction. Null or empty text returns at once, and
    // any failure is only logged, so the caller never learns that a statement failed.
    public void executaSQL(String sql) {
        if (sql == null || sql.length() == 0) {
            return;
        }
        Session session = null;

        try {
            session = openSession();
            session.createQuery(sql).executeUpdate();
        } catch (Exception e) {
            log.error("Erro ao executar SQL manual na atualização do SAMDIC", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Empties a dictionary table. For Aa25, matched case-insensitively, only rows with aa25cons =
    // 0 are deleted, which are the ones inserted by inserirTarefas; the other Aa25 rows stay.
    public void deleteTabela(String tabela) {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = null;
            if (tabela.equalsIgnoreCase("Aa25")) {
                query = session.createQuery("DELETE FROM " + tabela + " WHERE aa25cons = 0");
            } else {
                // The table name is concatenated into the SQL because identifiers cannot be bound
                // as parameters.
                query = session.createQuery("DELETE FROM " + tabela);
            }
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao deletar todos os registros da tabela " + tabela, e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Returns count(*) for the table, and returns 0 when the query yields null.
    public Long findCountByTabela(String tabela) {
        Session session = null;

        try {
            session = openSession();
            Long count = (Long) session.createQuery("Select count(*) from " + tabela).getUniqueResult(MultiSQLType.LONG);
            if (count != null) {
                return count;
            }
            return 0l;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar Quantidade de Registros para a tabela " + tabela, e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Selects nextval of the sequence whose name is the argument, quoted inside the SQL. Each call
    // therefore also advances that sequence.
    public Long findSequenceCurrentVal(String nomeTabela) {
        Session session = null;

        try {
            session = openSession();
            Long id = (Long) session.createQuery(" select nextval('" + nomeTabela + "')").getUniqueResult(MultiSQLType.LONG);
            return id;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o valor atual da sequence " + nomeTabela, e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Maximum of <tabela>id, where the id column name is the table name plus "id". No default is
    // applied, so whatever the query yields for an empty table is returned unchanged.
    public Long findMaxId(String tabela) {
        Session session = null;

        try {
            session = openSession();
            Long id = (Long) session.createQuery("Select max(" + tabela + "id) from " + tabela).getUniqueResult(MultiSQLType.LONG);
            return id;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar Último ID para a tabela " + tabela, e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Recreates <table>_sequence for every name, lower-cased; for example, Ab50 gives
    // ab50_sequence. It returns at once, after opening the session, when the dialect generates ids
    // itself.
    public void criarSequences(List<String> tabelas) {
        Session session = null;

        try {
            session = openSession();
            if (sessionFactory.getDbDialect().idIsAutoGenerate()) {
                return;
            }

            for (String tabela : tabelas) {
                try {
                    // The drop may fail, for example on a first run where the sequence does not
                    // exist yet, and that failure is ignored. A failed create, by contrast, aborts
                    // the rest of the list through the outer catch.
                    session.createQuery("Drop sequence " + tabela.toLowerCase() + "_sequence").executeUpdate();
                } catch (Exception e) {
                }
                Query query = session.createQuery("create sequence " + tabela.toLowerCase() + "_sequence");
                query.executeUpdate();
            }

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao Criar sequences", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Creates only the sequences that are missing, and skips everything when the dialect generates
    // ids.
    public void criarSequencesInexistentes(List<String> tabelas) {
        Session session = null;

        try {
            session = openSession();
            if (this.sessionFactory.getDbDialect().idIsAutoGenerate()) {
                return;
            }

            for (String tabela : tabelas) {
                try {
                    // Probes the table's sequence by selecting nextid(table) from Aa01, limited to
                    // one row. If the probe throws, the sequence is treated as missing and
                    // created.
                    Query query = session.createQuery("Select nextid(" + tabela + ") from Aa01");
                    query.setMaxResults(1);
                    query.getUniqueResult(MultiSQLType.LONG);
                } catch (Exception e) {
                    e.printStackTrace();
                    session.createQuery("create sequence " + tabela.toLowerCase() + "_sequence").executeUpdate();
                }
            }

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao Criar sequences", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Reads the single versao value of exportsamdic as an Integer.
    public Integer findUltimaVersaoCompilada() {
        Session session = null;

        try {
            session = openSession();
            Integer ultimaVersao = (Integer) session.createQuery("SELECT versao FROM exportsamdic").getUniqueResult(MultiSQLType.INTEGER);
            return ultimaVersao;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar última versão exportada do SAMDIC", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // MAX of the id column, built as the table name plus upper-case "ID", for the table named in
    // the argument.
    public Long findUltimoId(String nomeTabela) {
        Session session = null;

        try {
            session = openSession();
            Long id = (Long) session.createQuery("Select MAX(" + nomeTabela + "ID) From " + nomeTabela).getUniqueResult(MultiSQLType.LONG);
            return id;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o último ID da tabela de exportação", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // MIN counterpart of findUltimoId, with the same column naming.
    public Long findPrimeiroId(String nomeTabela) {
        Session session = null;

        try {
            session = openSession();
            Long id = (Long) session.createQuery("Select MIN(" + nomeTabela + "ID) From " + nomeTabela).getUniqueResult(MultiSQLType.LONG);
            return id;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o primeiro ID da tabela de exportação", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // The argument named nomeTabela is used as the whole query text and must declare a :id
    // parameter. The row count is capped at quantidade, and the result is requested as a
    // bidirectional result set control.
    public ResultSetControl getRegistrosExportacao(Long id, int quantidade, String nomeTabela) {
        Session session = null;

        try {
            session = openSession();
            Query query = session.createQuery(nomeTabela);
            query.setParametro("id", id);
            query.setMaxResults(quantidade);
            query.setResultSetType(Query.MultiResultSetType.BIDIRECIONAL);
            return query.getResultSetControl();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar todos os Registros no Banco de Dados para Exportar", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }



    // Returns null without querying when the dialect generates ids.
    public Long getValorDaSequence(String nomeTabela) {
        Session session = null;

        try {
            session = openSession();
            if (this.sessionFactory.getDbDialect().idIsAutoGenerate()) {
                return null;
            }
            // The text handed to createQuery is only nextid(<table>). criarSequencesInexistentes,
            // by contrast, wraps the same call in a SELECT from Aa01.
            return (Long) session.createQuery("nextid(" + nomeTabela + ")").getUniqueResult(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao Selecionar valor da sequencia", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // The dialect returns one or more statements that reposition the table's sequence at id. They
    // run in array order without an explicit transaction, and the first failure stops the rest.
    public void alterSequence(String tabela, Long id) {
        Session session = null;

        try {
            session = openSession();
            String[] queries = this.sessionFactory.getDbDialect().alterSequence(tabela, id);
            for (String query : queries) {
                session.createQuery(query).executeUpdate();
            }
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao alterar valor da sequencia", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Ordered by ea014doc then ea014id, so the rows of one document come out next to each other in
    // id order.
    public ListResultSet findItensRetornadosEa014() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            return session.createQuery("SELECT ea014doc, ea014id FROM Ea014 ORDER BY ea014doc, ea014id").getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar todos os itens retornados - Ea014.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Case-insensitive match: both columns are upper-cased in SQL and both arguments are
    // upper-cased here. A null argument becomes an empty string instead of an IS NULL test, and
    // only the first matching row is read.
    public String findConteudoAb01ByCcp(String ccp, String aplic) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT ab01conteudo FROM Ab01 WHERE UPPER(ab01ccp) = :ccp And UPPER(ab01aplic) = :aplic");
            query.setParametro("ccp", ccp != null ? ccp.toUpperCase() : "");
            query.setParametro("aplic", aplic != null ? aplic.toUpperCase() : "");
            query.setMaxResults(1);

            return (String) query.getUniqueResult(MultiSQLType.STRING);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o conteúdo do parâmetro geral por ccp e aplicação - Ab01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Writes one sequence number into a single Ea014 row in its own transaction.
    public void updateSequenciaItensRetornadosEa014(Long ea014id, int seq) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("UPDATE Ea014 SET ea014seq = :seq WHERE ea014id = :idEa014");
            query.setParametro("idEa014", ea014id);
            query.setParametro("seq", seq);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar sequencia dos Itens Retornados - Ea014.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // No WHERE clause, so every Ab18 row receives the same ab18cpovlrscf value.
    public void updatePCDCampoValorSCF(int cpoVlr) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("UPDATE Ab18 SET ab18cpovlrscf = :cpoVlr ");
            query.setParametro("cpoVlr", cpoVlr);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar campo valor para financeiro - Ab18.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Returns each cb0412id together with ab50nate and ab50nats of the item reached through its
    // order line. The inner joins drop Cb0412 rows with no matching Cb041 or Ab50.
    public ListResultSet findCCItensOC() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            return session.createQuery("SELECT cb0412id, ab50nate, ab50nats" +
                                       " FROM Cb0412" +
                                       " INNER JOIN Cb041 ON cb0412itemoc = cb041id" +
                                       " INNER JOIN Ab50 ON cb041item = ab50id").getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar os registros de Centros de Custo dos Itens da OC - Cb0412.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Sets the nature of one Cb0412 row to the given Ab40 id in its own transaction.
    public void updateNaturezaItensOC(Long cb0412id, Long ab40id) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("UPDATE Cb0412 SET cb0412nat = :idAb40 WHERE cb0412id = :idCb0412");
            query.setParametro("idCb0412", cb0412id);
            query.setParametro("idAb40", ab40id);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar a natureza dos registros de Centros de Custo dos Itens da OC - Cb0412.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // The first Ab40 id when ordered by ab40empresa then ab40codigo; setMaxResults(1) keeps only
    // that row.
    public Long findPrimeiraNatureza() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT ab40id FROM Ab40 ORDER BY ab40empresa, ab40codigo");
            query.setMaxResults(1);

            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter primeira natureza ordenada por id da empresa e código da natureza - Ab40.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // The columns are upper-cased in SQL but the arguments are passed as given, so a match needs
    // the caller to supply them in upper case. A null becomes an empty string.
    public List<Ab01> findParametrosByNomesSemEmpresa(String ccp, String aplic) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Ab01 WHERE UPPER(ab01ccp) = :ccp AND UPPER(ab01aplic) = :aplic");
            query.setParametro("ccp", ccp != null ? ccp : "");
            query.setParametro("aplic", aplic != null ? aplic : "");

            return (List<Ab01>) query.getList(MultiSQLType.ENTIDADE);
        } catch(MultitecRuntimeException mte) {
            // MultitecRuntimeException is rethrown as is; any other exception is wrapped in
            // BancoDadosException.
            throw mte;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar parâmetros na tabela Ab01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Exact, case-sensitive match on ab01ccp and ab01aplic with no company filter, so every Ab01
    // row with that pair gets the new ccp, whatever its company.
    public void updateCCPParametroGeral(String ccpOriginal, String ccpNovo, String aplic) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("UPDATE Ab01 SET ab01ccp = :ccpNovo WHERE ab01ccp = :ccpOriginal AND ab01aplic = :aplic");
            query.setParametro("ccpNovo", ccpNovo);
            query.setParametro("ccpOriginal", ccpOriginal);
            query.setParametro("aplic", aplic);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar o ccp dos parâmetros gerais - Ab01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Returns only ab01id for the ccp, aplic and company. Upper-casing is applied in SQL to both
    // sides, so the arguments may be in any case, and the query is flagged cacheable.
    public Long findParametroByUniqueKey(String ccp, String utilizacao, Long empresaExistente) {
        Session session = null;

        try {
            session = openSession();
            Query query = session.createQuery("SELECT ab01id FROM Ab01 WHERE " + " UPPER(ab01ccp) = UPPER(:ccp) "
                    + " AND  UPPER(ab01aplic) = UPPER(:aplic)" +
                    " AND ab01empresa = :idEmp");
            query.setCacheableQuery(true);
            query.setParametro("ccp", ccp);
            query.setParametro("aplic", utilizacao);
            query.setParametro("idEmp", empresaExistente);
            return (Long) query.getUniqueResult(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar id do registro de parâmetro por chave única." +
                    " Classe do registro: Ab01", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Same filter and caching as findParametroByUniqueKey, but loads the whole Ab01 entity.
    public Ab01 findObjParametroByUniqueKey(String ccp, String utilizacao, Long empresaExistente) {
        Session session = null;

        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ab01 WHERE " + " UPPER(ab01ccp) = UPPER(:ccp) "
                    + " AND  UPPER(ab01aplic) = UPPER(:aplic)" +
                    " AND ab01empresa = :idEmp");
            query.setCacheableQuery(true);
            query.setParametro("ccp", ccp);
            query.setParametro("aplic", utilizacao);
            query.setParametro("idEmp", empresaExistente);
            return (Ab01) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o registro de parâmetro por chave única." +
                    " Classe do registro: Ab01", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Deletes every Aa301 row with the given ccp, with no user filter.
    public void deleteParametroUsuario(String ccp) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("DELETE FROM Aa301 WHERE aa301ccp = :ccp ");
            query.setParametro("ccp", ccp);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao deletar parâmetros de usuário - Aa301.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // A row counts as having an exit when ee02sainum is above zero or ee02saidoc is set; either
    // condition is enough.
    public ListResultSet findCIAPByBemComSaida() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            return session.createQuery("SELECT ee02bem, ee02saidoc, ee02sainum FROM Ee02 WHERE ee02sainum > 0 OR ee02saidoc IS NOT NULL ").getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro selecionar fichas do CIAP com saídas - Ee02.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Loads every Ee01 row as an entity.
    public List<Ee01> findApuracoes() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            return (List<Ee01>) session.createQuery("SELECT * FROM Ee01 ").getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro selecionar apurações - Ee01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Walks from Ee01 to its company Aa65, then to Aa601 through aa65municipio, then to Aa60
    // through aa601uf, and returns aa60id. The LEFT JOINs give a null id, not a missing row, when
    // those links are absent; the INNER JOIN needs the company to exist.
    public Long findMunicipioByEmpresaDaApuracao(Long idEe01) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT aa60id FROM Ee01 INNER JOIN Aa65 ON aa65id = ee01empresa" +
                    " LEFT JOIN Aa601 ON aa601id = aa65municipio" +
                    " LEFT JOIN Aa60 ON aa60id = aa601uf" +
                    " WHERE ee01id = :ee01id");
            query.setParametro("ee01id", idEe01);

            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro selecionar apurações - Ee01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Returns Ab80 rows flagged as client or supplier, with both contribution flags and both role
    // flags, so the caller can tell which role applies.
    public ListResultSet findClientesORFornecedores() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            return session.createQuery("SELECT ab80ent, ab80ccontribicms, ab80fcontribicms, ab80cli, ab80for FROM Ab80 WHERE ab80cli = 1 OR ab80for = 1").getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro selecionar apurações clientes e fornecedores.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Sorted by ee021ordem, then ee021ano, then ee021mes, so the rows of one ee021ordem come out
    // in chronological order. Each ee021id can then be passed to updateParcelaValoresCIAP.
    public ListResultSet findValoresCIAPByFichaAndData() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            return session.createQuery("SELECT ee021ordem, ee021id FROM Ee021 ORDER BY ee021ordem, ee021ano, ee021mes").getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro selecionar apurações clientes e fornecedores.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Writes one parcel number into a single Ee021 row in its own transaction.
    public void updateParcelaValoresCIAP(Long ee021id, int parcela) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            session.beginTransaction();

            Query query = session.createQuery("UPDATE Ee021 set ee021parcela = :parcela WHERE ee021id = :ee021id");
            query.setParametro("ee021id", ee021id);
            query.setParametro("parcela", parcela);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar parcelas do CIAP.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // All Aa65 ids, with no filter or ordering.
    public List<Long> findIdAllEmpresas() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            return session.createQuery("SELECT aa65id FROM Aa65 ").getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter os ids de todas as empresas - Aa65.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Centralising-company ids (aa652ec) configured for one table name, across all companies.
    public List<Long> findAllEmpCentralizadoraByTabela(String tabela) throws BancoDadosException {
       Session session = null;

       try {
           session = openSession();

           Query query = session.createQuery("SELECT aa652ec FROM Aa652 WHERE aa652tabela = :tabela ");
           query.setParametro("tabela", tabela);

           return query.getList(MultiSQLType.LONG);
       } catch (Exception e) {
           throw new BancoDadosException("Erro ao selecionar centralizadora.", e);
       } finally {
           RootDAO.closeSession(session);
       }
    }

    // The Aa652 entity for one company and table name; only the first match is read.
    public Aa652 findEmpCentralizadoraByEmpresaAndTabela(Long idAa65, String tabela) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Aa652 WHERE aa652empresa = :idAa65 AND aa652tabela = :tabela ");
            query.setParametro("idAa65", idAa65);
            query.setParametro("tabela", tabela);
            query.setMaxResults(1);

            return (Aa652) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar centralizadora.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Id, number and bar-code column of every Bc06 label of one company.
    public ListResultSet findEtiquetasByIdEmpresa(Long idEmpresa) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT bc06id, bc06num, bc06codbarsam FROM Bc06 WHERE bc06empresa = :idEmpresa");
            query.setParametro("idEmpresa", idEmpresa);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter etiquetas pelo id da empresa.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Ab50 id matched on ab50mps, code and company together.
    public Long findIdItemByMPSAndCodigoAndEmpresa(Integer mps, String codigo, Long empresa) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT ab50id FROM Ab50 WHERE ab50mps = :mps AND ab50codigo = :codigo AND ab50empresa = :idEmpresa");
            query.setParametro("mps", mps);
            query.setParametro("codigo", codigo);
            query.setParametro("idEmpresa", empresa);

            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter id do item por mps, código e empresa.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Copies each (ab181user, ab181pcd) pair into Aa43 as a row whose aa43tabela is "Ab18" and
    // whose aa43registro is the PCD id. aa43id comes from NextID(aa43) inside the INSERT.
    public void insertUsuariosPermitidosPCD() {
        Session session = null;
        StatementControl ctrlAa43 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryAa43 = session.createQuery("INSERT INTO Aa43 (aa43id, aa43versao, aa43user, aa43tabela, aa43registro)" +
                                                " VALUES(NextID(aa43), ?, ?, ?, ?)");
            ctrlAa43 = qryAa43.getStatementControl();

            // Ab181 is read through findAllAb181 in its own session before the batch is filled, so
            // the read is not part of this transaction.
            ListResultSet usuariosPermitidosPCD = findAllAb181();

            for(int i = 0; i < usuariosPermitidosPCD.size(); i++){
                ctrlAa43.setObject(1, 1);
                ctrlAa43.setObject(2, usuariosPermitidosPCD.getLong(i, "ab181user"));
                ctrlAa43.setObject(3, "Ab18");
                ctrlAa43.setObject(4, usuariosPermitidosPCD.getLong(i, "ab181pcd"));

                ctrlAa43.addBatch();
            }

            ctrlAa43.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Ab43",
            			  e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
            	ctrlAa43.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findAllAb181() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            return session.createQuery("SELECT ab181user, ab181pcd FROM Ab181 ").getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter registros da tabela Ab181.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }


    // Same copy into Aa43 as insertUsuariosPermitidosPCD, but the source is Ac013, aa43tabela is
    // "Ac01" and aa43registro takes ac013cubo.
    public void insertUsuariosPermitidosCubo(){
        Session session = null;
        StatementControl ctrlAa43 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryAa43 = session.createQuery("INSERT INTO Aa43 (aa43id, aa43versao, aa43user, aa43tabela, aa43registro)" +
                                                " VALUES(NextID(aa43), ?, ?, ?, ?)");
            ctrlAa43 = qryAa43.getStatementControl();

            ListResultSet usuariosPermitidosCubo = findAllAc013();

            for(int i = 0; i < usuariosPermitidosCubo.size(); i++){
                ctrlAa43.setObject(1, 1);
                ctrlAa43.setObject(2, usuariosPermitidosCubo.getLong(i, "ac013user"));
                ctrlAa43.setObject(3, "Ac01");
                ctrlAa43.setObject(4, usuariosPermitidosCubo.getLong(i, "ac013cubo"));

                ctrlAa43.addBatch();
            }

            ctrlAa43.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Ab43",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAa43.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findAllAc013() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            return session.createQuery("SELECT ac013user, ac013cubo FROM Ac013 ").getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter registros da tabela Ac013.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Deletes one Bc06 row by id in its own transaction.
    public void deleteEtiquetaById(Long idEtiqueta) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("DELETE FROM Bc06 WHERE bc06id = :idEtiqueta ");
            query.setParametro("idEtiqueta", idEtiqueta);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao deletar etiqueta a partir do id.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Overwrites all seven listed Bc06 columns of one row. A null argument is written as is, so
    // the caller must pass every current value it wants to keep.
    public void updateEtiquetas(Long bc06id, Integer bc06dv, Long bc06item , String bc06lote, String bc06serie,
                                Decimal bc06qt, Integer bc06numdoc, java.util.Date bc06emissao) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            session.beginTransaction();

            Query query = session.createQuery("UPDATE Bc06 SET bc06dv = :bc06dv, bc06item = :bc06item, bc06lote = :bc06lote, bc06serie = :bc06serie, bc06qt = :bc06qt," +
                                              " bc06numdoc = :bc06numdoc, bc06emissao = :bc06emissao WHERE bc06id = :bc06id");
            query.setParametro("bc06id", bc06id);
            query.setParametro("bc06dv", bc06dv);
            query.setParametro("bc06item", bc06item);
            query.setParametro("bc06lote", bc06lote);
            query.setParametro("bc06serie", bc06serie);
            query.setParametro("bc06qt", bc06qt);
            query.setParametro("bc06numdoc", bc06numdoc);
            query.setParametro("bc06emissao", bc06emissao);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar etiqueta.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Id, parameter, code and description of every Ab4512 row; this is the source for
    // inserirAb4512emAb4511.
    public ListResultSet findAllAb4512() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            return session.createQuery("SELECT ab4512id, ab4512param, ab4512codigo, ab4512descr FROM Ab4512 ").getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter registros da tabela Ab4512.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Copies every Ab4512 occurrence into Ab4511 with a NextID id, versao 1, a null ab4511cdc and
    // ab4511tipo 1.
    public void inserirAb4512emAb4511(){
        Session session = null;
        StatementControl ctrlAb4511 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryAb4511 = session.createQuery("insert into ab4511 (ab4511id, ab4511versao, ab4511param, ab4511codigo, ab4511descr, ab4511cdc, ab4511tipo)" +
                                                 " values (NextID(ab4511), ?, ?, ?, ?, ?, ?)");
            ctrlAb4511 = qryAb4511.getStatementControl();

            ListResultSet ocorrencias = findAllAb4512();
            for(int i = 0; i < ocorrencias.size(); i++){
                ctrlAb4511.setObject(1, 1);
                ctrlAb4511.setObject(2, ocorrencias.getLong(i, "ab4512param"));
                ctrlAb4511.setObject(3, ocorrencias.getString(i, "ab4512codigo"));
                String descr = ocorrencias.getString(i, "ab4512descr");
                // Descriptions longer than 100 characters keep only their first 100; for example,
                // a 130-character text keeps characters 0 to 99. A null description stays null.
                if(ocorrencias.getString(i, "ab4512descr") != null && ocorrencias.getString(i, "ab4512descr").length() > 100){
                    descr = ocorrencias.getString(i, "ab4512descr").substring(0, 100);
                }
                ctrlAb4511.setObject(4, descr);
                ctrlAb4511.setObject(5, null);
                // ab4511tipo 1 is the value that findAb4511 filters on, so the copied rows are
                // visible to insertAb453AndAb4531.
                ctrlAb4511.setObject(6, 1);

                ctrlAb4511.addBatch();
            }

            ctrlAb4511.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Ab4511",
            			  e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAb4511.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Keeps only Ab4512 rows whose ab4512codlct is set. The join to Ab451 through ab4512param adds
    // the bank (ab451banco) of each row.
    public ListResultSet findAllAb4512SemCodLcto() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            return session.createQuery("SELECT ab4512codigo," +
                                                       " ab4512descr," +
                                                       " ab451banco," +
                                                       " ab4512codlct" +
                                                       " FROM Ab4512" +
                                                       " INNER JOIN Ab451 ON ab4512param = ab451id" +
                                                       " WHERE ab4512codlct IS NOT NULL").getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter registros da tabela Ab4512.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Copies the rows from findAllAb4512SemCodLcto into Ab452, carrying the bank, the code and
    // ab4512codlct, with a NextID id.
    public void inserirAb4512emAb452(){
        Session session = null;
        StatementControl ctrlAb452 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryAb452 = session.createQuery("insert into ab452 (ab452id, ab452versao, ab452banco, ab452codigo, ab452descr, ab452codlct)" +
                                                 " values (NextID(ab452), ?, ?, ?, ?, ?)");
            ctrlAb452 = qryAb452.getStatementControl();

            ListResultSet historicos = findAllAb4512SemCodLcto();
            for(int i = 0; i < historicos.size(); i++){
                ctrlAb452.setObject(1, 1);
                ctrlAb452.setObject(2, historicos.getLong(i, "ab451banco"));
                ctrlAb452.setObject(3, historicos.getString(i, "ab4512codigo"));
                String descr = historicos.getString(i, "ab4512descr");
                // Same truncation as in inserirAb4512emAb4511, but the limit here is 200
                // characters.
                if(historicos.getString(i, "ab4512descr") != null && historicos.getString(i, "ab4512descr").length() > 200){
                    descr = historicos.getString(i, "ab4512descr").substring(0, 200);
                }
                ctrlAb452.setObject(4, descr);
                ctrlAb452.setObject(5, historicos.getLong(i, "ab4512codlct"));

                ctrlAb452.addBatch();
            }

            ctrlAb452.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Ab4511",
            			  e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAb452.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // No WHERE clause: every Ab06 row gets layout 4, and ab06du gets today's date as ddMMyyyy
    // followed by ";MASTER".
    public void updateAb06() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            session.beginTransaction();

            Query query = session.createQuery("UPDATE Ab06 SET ab06layout = :layout, ab06du = :du");
            query.setParametro("layout", 4);
            query.setParametro("du", new SimpleDateFormat("ddMMyyyy").format(new java.util.Date()) + ";MASTER");
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar ab06.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // One row per (ab06empresa, ab06layout) pair, carrying the lowest ab06id of that group under
    // the alias ab06id.
    public ListResultSet findAb06sGroupByLayoutAndEmpresa() {
        Session session = null;
        try {
            session = openSession();
            return session.createQuery("SELECT MIN(ab06id) as ab06id, ab06empresa, ab06layout FROM Ab06 GROUP BY ab06empresa, ab06layout").getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter registros da tabela Ab06.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // All Ab06 columns for one company and layout; this is the source for copiarAb06ParaAb061.
    public ListResultSet findAb06ByEmpresa(Long empresa, Integer layout) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Ab06 WHERE ab06empresa = :emp AND ab06layout = :layout");
            query.setParametro("emp", empresa);
            query.setParametro("layout", layout);

            return query.getListResultSet();
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao obter registros da tabela Ab06.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Copies ab06reg, ab06campo and ab06numvlr of every Ab06 row of the given company and layout
    // into Ab061. Each copied row gets ab061layout = ab06id, so all of them hang off that single
    // Ab06 row.
    public void copiarAb06ParaAb061(Long novaEmpresa, Long ab06id, Integer layout){
        Session session = null;
        StatementControl ctrlAb061 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryAb061 = session.createQuery("insert into ab061 (ab061id, ab061versao, ab061layout, ab061reg, ab061campo, ab061numvlr)" +
                                                 " values (NextID(ab061), ?, ?, ?, ?, ?)");
            ctrlAb061 = qryAb061.getStatementControl();

            ListResultSet ab06s = findAb06ByEmpresa(novaEmpresa, layout);
            for(int i = 0; i < ab06s.size(); i++){
                ctrlAb061.setObject(1, 1);
                ctrlAb061.setObject(2, ab06id);
                ctrlAb061.setObject(3, ab06s.getString(i, "ab06reg"));
                ctrlAb061.setObject(4, ab06s.getString(i, "ab06campo"));
                ctrlAb061.setObject(5, ab06s.getInteger(i, "ab06numvlr"));

                ctrlAb061.addBatch();
            }

            ctrlAb061.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados da tabela Ab07 na Ab06.",
            			  e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAb061.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Copies every Ab07 row into Ab06 with layout fixed at 2. ab07codtag becomes ab06reg, and
    // ab06du is stamped as in updateAb06. ab06nv is the literal 0 in the SQL.
    public void copiarAb07ParaAb06(){
        Session session = null;
        StatementControl ctrlAb06 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryAb06 = session.createQuery("insert into ab06 (ab06id, ab06versao, ab06empresa, ab06layout, ab06reg, ab06campo, ab06numvlr, ab06du, ab06nv)" +
                                                " values (NextID(ab06), ?, ?, ?, ?, ?, ?, ?, 0)");
            ctrlAb06 = qryAb06.getStatementControl();

            ListResultSet ab07s = findAll("Ab07");
            for(int i = 0; i < ab07s.size(); i++){
                ctrlAb06.setObject(1, 1);
                ctrlAb06.setObject(2, ab07s.getLong(i, "ab07empresa"));
                ctrlAb06.setObject(3, 2);
                ctrlAb06.setObject(4, ab07s.getString(i, "ab07codtag"));
                ctrlAb06.setObject(5, ab07s.getString(i, "ab07campo"));
                ctrlAb06.setObject(6, ab07s.getInteger(i, "ab07numvlr"));
                ctrlAb06.setObject(7, new SimpleDateFormat("ddMMyyyy").format(new java.util.Date()) + ";MASTER");

                ctrlAb06.addBatch();
            }

            ctrlAb06.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados da tabela Ab07 na Ab06.",
            			  e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAb06.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Copies Ab08 into Ab06 in the same way, but the layout comes from each row's ab08modelo
    // rather than a constant.
    public void copiarAb08ParaAb06(){
        Session session = null;
        StatementControl ctrlAb06 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryAb06 = session.createQuery("insert into ab06 (ab06id, ab06versao, ab06empresa, ab06layout, ab06reg, ab06campo, ab06numvlr, ab06du, ab06nv)" +
                                                " values (NextID(ab06), ?, ?, ?, ?, ?, ?, ?, 0)");
            ctrlAb06 = qryAb06.getStatementControl();

            ListResultSet ab08s = findAll("Ab08");
            for(int i = 0; i < ab08s.size(); i++){
                ctrlAb06.setObject(1, 1);
                ctrlAb06.setObject(2, ab08s.getLong(i, "ab08empresa"));
                ctrlAb06.setObject(3, ab08s.getInteger(i, "ab08modelo"));
                ctrlAb06.setObject(4, ab08s.getString(i, "ab08reg"));
                ctrlAb06.setObject(5, ab08s.getString(i, "ab08campo"));
                ctrlAb06.setObject(6, ab08s.getInteger(i, "ab08numvlr"));
                ctrlAb06.setObject(7, new SimpleDateFormat("ddMMyyyy").format(new java.util.Date()) + ";MASTER");

                ctrlAb06.addBatch();
            }

            ctrlAb06.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados da tabela Ab08 na Ab06.",
            			  e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAb06.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Copies Ab09 into Ab06 with layout fixed at 3 and the same du stamp.
    public void copiarAb09ParaAb06(){
        Session session = null;
        StatementControl ctrlAb06 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryAb06 = session.createQuery("insert into ab06 (ab06id, ab06versao, ab06empresa, ab06layout, ab06reg, ab06campo, ab06numvlr, ab06du, ab06nv)" +
                                                " values (NextID(ab06), ?, ?, ?, ?, ?, ?, ?, 0)");
            ctrlAb06 = qryAb06.getStatementControl();

            ListResultSet ab09s = findAll("Ab09");
            for(int i = 0; i < ab09s.size(); i++){
                ctrlAb06.setObject(1, 1);
                ctrlAb06.setObject(2, ab09s.getLong(i, "ab09empresa"));
                ctrlAb06.setObject(3, 3);
                ctrlAb06.setObject(4, ab09s.getString(i, "ab09reg"));
                ctrlAb06.setObject(5, ab09s.getString(i, "ab09campo"));
                ctrlAb06.setObject(6, ab09s.getInteger(i, "ab09numvlr"));
                ctrlAb06.setObject(7, new SimpleDateFormat("ddMMyyyy").format(new java.util.Date()) + ";MASTER");

                ctrlAb06.addBatch();
            }

            ctrlAb06.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados da tabela Ab09 na Ab06.",
            			  e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAb06.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    public void copiarAb78ParaAb06(){
        Session session = null;
        StatementControl ctrlAb06 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryAb06 = session.createQuery("insert into ab06 (ab06id, ab06versao, ab06empresa, ab06layout, ab06reg, ab06campo, ab06numvlr, ab06du, ab06nv)" +
                                                " values (NextID(ab06), ?, ?, ?, ?, ?, ?, ?, 0)");
            ctrlAb06 = qryAb06.getStatementControl();

            ListResultSet ab78s = findAll("Ab78");
            for(int i = 0; i < ab78s.size(); i++){
                ctrlAb06.setObject(1, 1);
                ctrlAb06.setObject(2, ab78s.getLong(i, "ab78empresa"));
                // The layout depends on the total number of Ab78 rows, not on the company: exactly
                // one row gives 21, and two or more give 20.
                ctrlAb06.setObject(3, ab78s.size() == 1 ? 21 : 20);
                // ab06reg is always 0 for the rows copied from Ab78.
                ctrlAb06.setObject(4, 0);
                ctrlAb06.setObject(5, ab78s.getString(i, "ab78campo"));
                ctrlAb06.setObject(6, ab78s.getInteger(i, "ab78numvlr"));
                ctrlAb06.setObject(7, new SimpleDateFormat("ddMMyyyy").format(new java.util.Date()) + ";MASTER");

                ctrlAb06.addBatch();
            }

            ctrlAb06.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados da tabela Ab78 na Ab06.",
            			  e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAb06.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Deletes every Ab06 row whose id is not in the list. Passing the ab06id column of
    // findAb06sGroupByLayoutAndEmpresa keeps the lowest-id row of each company and layout and
    // removes the rest.
    public void deleteAb06s(List<Long> ids) {
    	Session session = null;

    	try {
    		session = openSession();
    		session.beginTransaction();

    		Query query = session.createQuery("DELETE FROM Ab06 WHERE ab06id NOT IN (:ids)");
    		query.setParametro("ids", ids);
    		query.executeUpdate();

    		RootDAO.commit(session);
    	} catch (Exception e) {
    		rollback(session);
    		throw new BancoDadosException("Erro ao deletar registros da tabela Ab06.", e);
    	} finally {
    		RootDAO.closeSession(session);
    	}
    }

    public ListResultSet findCtasEb03sByEmpresa(){
        Session session = null;
        try {
            session = openSession();
            // Grouping by company, account and account name yields each distinct account that has
            // Eb03 splits, once per company.
            return session.createQuery("SELECT eb03empresa, eb03cta, ab21nome FROM Eb03 INNER JOIN Ab21 ON ab21id = eb03cta GROUP BY eb03empresa, eb03cta, ab21nome").getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter registros da tabela Eb03.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Cost centre and apportionment rate of every Eb03 split of one account in one company; this
    // is the source for insertAb221.
    public ListResultSet findEb03sByConta(Long cta, Long empresa) {
        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT eb03cc, eb03txrateio" +
                                              " FROM Eb03" +
                                              " WHERE eb03cta = :ab21id AND eb03empresa = :aa65id");
            query.setParametro("ab21id", cta);
            query.setParametro("aa65id", empresa);
            
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter registros da tabela Eb03.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /*
     * ab22
     * */
    public void insertAb22(Long id, Long empresa, String codigo, String descr) {
        Session session = null;
        StatementControl ctrlAb22 = null;

        try {
            session = openSession();
            session.beginTransaction();

            // One row with the caller's id, versao 1 and ab22nv 0 is sent as a one-element batch.
            // ab22du is stamped with today's date as ddMMyyyy plus ";MASTER".
            Query qryAb22 = session.createQuery("insert into ab22 (ab22id, ab22versao, ab22empresa, ab22codigo, ab22descr, ab22du, ab22nv)" +
                                                 " values (?, 1, ?, ?, ?, ?, 0)");
            ctrlAb22 = qryAb22.getStatementControl();

            ctrlAb22.setObject(1, id);
            ctrlAb22.setObject(2, empresa);
            ctrlAb22.setObject(3, codigo);
            ctrlAb22.setObject(4, descr);
            ctrlAb22.setObject(5, new SimpleDateFormat("ddMMyyyy").format(new java.util.Date()) + ";MASTER");

            ctrlAb22.addBatch();

            ctrlAb22.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Ab22.",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAb22.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    /*
     * ab221
     * */
    public void insertAb221(Long idAb22, Long cta, Long empresa){
        Session session = null;
        StatementControl ctrlAb221 = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Copies every Eb03 split of the account and company into Ab221 under rateio idAb22,
            // keeping cc and txrateio. Ids come from NextID(ab221).
            Query qryAb221 = session.createQuery("insert into ab221 (ab221id, ab221versao, ab221rateio, ab221cc, ab221txrateio)" +
                                                 " values (NextID(ab221), 1, ?, ?, ?)");
            ctrlAb221 = qryAb221.getStatementControl();

            ListResultSet eb03s = findEb03sByConta(cta, empresa);
            for(int i = 0; i < eb03s.size(); i++){
                ctrlAb221.setObject(1, idAb22);
                ctrlAb221.setObject(2, eb03s.getLong(i, "eb03cc"));
                ctrlAb221.setObject(3, eb03s.getDecimal(i, "eb03txrateio"));

                ctrlAb221.addBatch();
            }

            ctrlAb221.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Ab221.",
            			  e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAb221.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    /*
     * ab21
     * */
    public void updateAb21(Long ab21rateiocc, Long id) {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Points account ab21id at apportionment ab22id. Together with insertAb22 and
            // insertAb221, this moves one account's Eb03 split into Ab22/Ab221 and links it to the
            // account.
            Query query = session.createQuery("UPDATE ab21 SET ab21rateiocc = :ab22id WHERE ab21id = :ab21id ");
            query.setParametro("ab22id", ab21rateiocc);
            query.setParametro("ab21id", id);

            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar Ab21.", e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /*
     * ab453 / ab4531
     * */
    public Long insertAb453AndAb4531(Long id, Long banco, Integer ir, Integer pi, Integer pf, Integer pi2, Integer pf2) {
        Session session = null;
        StatementControl ctrlAb453 = null;
        StatementControl ctrlAb4531 = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Ab453 ids are assigned here, starting at the caller's id and incremented once per
            // occurrence; Ab4531 rows get NextID ids. For example, id 100 with three occurrences
            // inserts Ab453 ids 100, 101 and 102 and returns 103.
            Query qryAb453 = session.createQuery("insert into ab453 (ab453id, ab453versao, ab453banco, ab453codigo, ab453descr)" +
                                                 " values (?, 1, ?, ?, ?)");
            Query qryAb4531 = session.createQuery("insert into ab4531 (ab4531id, ab4531versao, ab4531oco, ab4531codigo, ab4531descr)" +
                                                 " values (NextID(ab4531), 1, ?, ?, ?)");

            // Only ab453 is flagged with setTabelaComAutoIdentityDesabilitado, matching the
            // explicit ab453id in its INSERT; ab4531 uses NextID.
            qryAb453.setTabelaComAutoIdentityDesabilitado("ab453");

            ctrlAb453 = qryAb453.getStatementControl();
            ctrlAb4531 = qryAb4531.getStatementControl();

            // The Ab453 rows come from the occurrences that match the first pi/pf pair.
            ListResultSet ocorrencias = findAb4511(banco, ir, pi, pf);
            for(int i = 0; i < ocorrencias.size(); i++){
                ctrlAb453.setObject(1, id);
                ctrlAb453.setObject(2, banco);
                ctrlAb453.setObject(3, ocorrencias.getString(i, "ab4511codigo"));
                ctrlAb453.setObject(4, ocorrencias.getString(i, "ab4511descr"));

                ctrlAb453.addBatch();

                // When pi2 and pf2 are both given, the occurrences for that pair are fetched again
                // for every Ab453 row. All of them are attached to the current row through
                // ab4531oco = id. If either bound is null, no Ab4531 rows are added.
                if (pi2 != null && pf2 != null) {
                    ListResultSet ocorrencias2 = findAb4511(banco, ir, pi2, pf2);
                    for(int j = 0; j < ocorrencias2.size(); j++){
                        ctrlAb4531.setObject(1, id);
                        ctrlAb4531.setObject(2, ocorrencias2.getString(j, "ab4511codigo"));
                        ctrlAb4531.setObject(3, ocorrencias2.getString(j, "ab4511descr"));

                        ctrlAb4531.addBatch();
                    }
                }
                id += 1l;
            }
            // The parent batch runs before the child batch, so every ab4531oco refers to an ab453
            // row already inserted in this transaction.
            ctrlAb453.executeBatch();
            ctrlAb4531.executeBatch();

            RootDAO.commit(session);

            // The returned value is one past the last Ab453 id used, or the input id unchanged
            // when no occurrence matched.
            return id;
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Ab453/Ab4531.",
            			  e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAb453.close();
            } catch (Exception e){}

            try{
                ctrlAb4531.close();
            }catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findAb4511(Long banco, Integer ir, Integer pi, Integer pf) {
        Session session = null;
        try {
            session = openSession();

            // Only Ab4511 rows with ab4511tipo 1 under an Ab451 of type 1 for the bank are
            // returned, and ir, pi and pf must all match exactly.
            Query query = session.createQuery("SELECT ab4511codigo, ab4511descr FROM Ab4511 INNER JOIN Ab451 ON ab451id = ab4511param WHERE ab451banco = :ab45id AND ab4511tipo = 1 AND ab451tipo = 1 AND ab451ir = :ir AND ab451pi = :pi AND ab451pf = :pf");
            query.setParametro("ab45id", banco);
            query.setParametro("ir", ir);
            query.setParametro("pi", pi);
            query.setParametro("pf", pf);

            return query.getListResultSet();
        }catch (Exception e) {
            throw new BancoDadosException("Erro ao obter ocorrências.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findContasByNatureza() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            // getWherePadrao("WHERE", Ab40.class) from RootDAO adds its standard filter. The
            // ordering by nature and then account code is what updateAb401 relies on for
            // numbering.
            return session.createQuery("SELECT ab401id, ab401nat FROM Ab401 INNER JOIN Ab21 ON ab21id = ab401cta " + getWherePadrao("WHERE", Ab40.class) +  " ORDER BY ab401nat, ab21codigo").getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar contas contábeis - Ab401.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Renumbers ab401seq from 1 within each nature, following account code order.
    public void updateAb401(){
        Session session = null;
        StatementControl ctrlAb401 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryAb401 = session.createQuery("update ab401 set ab401seq = ? where ab401id = ?");
            ctrlAb401 = qryAb401.getStatementControl();

            ListResultSet contas = findContasByNatureza();
            // seq restarts at 0 whenever a nature is met for the first time, then is incremented
            // before binding. For example, natures 10, 10, 10, 11, 11 get 1, 2, 3, 1, 2. This
            // works because the query sorts by nature, so each nature's rows arrive together.
            Integer seq = 0;
            Set<Long> nats = new HashSet<Long>();
            for(int i = 0; i < contas.size(); i++){
                Long nat = contas.getLong(i, "ab401nat");
                if(!nats.contains(nat)){
                    seq = 0;
                }
                seq++;
                ctrlAb401.setObject(1, seq);
                ctrlAb401.setObject(2, contas.getLong(i, "ab401id"));
                ctrlAb401.addBatch();
                nats.add(nat);
            }
            ctrlAb401.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar dados na tabela Ab401.",
            			  e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAb401.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Each Ab50 item yields up to two Ab507 rows: seq 1 from ab50cta and seq 2 from ab50cta2, each
    // only when that column is set.
    public void insertAb507()  {
        Session session = null;
        StatementControl ctrlAb507 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryAb507 = session.createQuery("insert into ab507 (ab507id, ab507versao, ab507item, ab507seq, ab507cta)" +
                                                 " values (NextID(ab507), 1, ?, ?, ?)");
            ctrlAb507 = qryAb507.getStatementControl();

            ListResultSet itens = findAll("Ab50");
            for(int i = 0; i < itens.size(); i++){
                if(itens.getLong(i, "ab50cta") != null){
                    ctrlAb507.setObject(1, itens.getLong(i, "ab50id"));
                    ctrlAb507.setObject(2, 1);
                    ctrlAb507.setObject(3, itens.getLong(i, "ab50cta"));

                    ctrlAb507.addBatch();
                }
                if(itens.getLong(i, "ab50cta2") != null){
                    ctrlAb507.setObject(1, itens.getLong(i, "ab50id"));
                    ctrlAb507.setObject(2, 2);
                    ctrlAb507.setObject(3, itens.getLong(i, "ab50cta2"));

                    ctrlAb507.addBatch();
                }
            }
            ctrlAb507.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Ab507.",
            			  e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAb507.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    public void insertAb805()  {
        Session session = null;
        StatementControl ctrlAb805 = null;

        try {
            session = openSession();
            session.beginTransaction();

            //ab80ccta, ab80fcta, ab80tcta, ab80rcta
            Query qryAb805 = session.createQuery("insert into Ab805 (ab805id, ab805versao, ab805ent, ab805tipo, ab805seq, ab805cta)" +
                                                 " values (NextID(ab805), 1, ?, ?, ?, ?)");
            ctrlAb805 = qryAb805.getStatementControl();

            ListResultSet ent = findAll("Ab80");
            for(int i = 0; i < ent.size(); i++){
                // For each entity, slots 1 to 3 of four account groups are read by building the
                // column name; for example, j = 2 reads ab80ccta2, ab80fcta2, ab80tcta2 and
                // ab80rcta2. Every non-null slot becomes a row with the slot number as ab805seq,
                // so one entity yields up to 12 rows.
                for(int j = 1; j <= 3; j++){
                    //Cliente
                    if(ent.getLong(i, "ab80ccta"+j) != null){
                        ctrlAb805.setObject(1, ent.getLong(i, "ab80id"));
                        // ab805tipo is 0 for the ab80ccta group, 1 for ab80fcta, 2 for ab80tcta
                        // and 3 for ab80rcta.
                        ctrlAb805.setObject(2, 0);
                        ctrlAb805.setObject(3, j);
                        ctrlAb805.setObject(4, ent.getLong(i, "ab80ccta"+j));

                        ctrlAb805.addBatch();
                    }
                    //Fornecedor
                    if(ent.getLong(i, "ab80fcta"+j) != null){
                        ctrlAb805.setObject(1, ent.getLong(i, "ab80id"));
                        ctrlAb805.setObject(2, 1);
                        ctrlAb805.setObject(3, j);
                        ctrlAb805.setObject(4, ent.getLong(i, "ab80fcta"+j));

                        ctrlAb805.addBatch();
                    }
                    //Transportadora
                    if(ent.getLong(i, "ab80tcta"+j) != null){
                        ctrlAb805.setObject(1, ent.getLong(i, "ab80id"));
                        ctrlAb805.setObject(2, 2);
                        ctrlAb805.setObject(3, j);
                        ctrlAb805.setObject(4, ent.getLong(i, "ab80tcta"+j));

                        ctrlAb805.addBatch();
                    }
                    //Representante
                    if(ent.getLong(i, "ab80rcta"+j) != null){
                        ctrlAb805.setObject(1, ent.getLong(i, "ab80id"));
                        ctrlAb805.setObject(2, 3);
                        ctrlAb805.setObject(3, j);
                        ctrlAb805.setObject(4, ent.getLong(i, "ab80rcta"+j));

                        ctrlAb805.addBatch();
                    }
                }
            }
            ctrlAb805.executeBatch();
            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Ab805.",
            			  e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAb805.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Each Da10 account yields up to three Da102 rows, one per non-null da10cta1, da10cta2 or
    // da10cta3, with the slot number as da102seq.
    public void insertDa102()  {
        Session session = null;
        StatementControl ctrlDa102 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryDa102 = session.createQuery("insert into da102 (da102id, da102versao, da102ctac, da102seq, da102cta)" +
                                                 " values (NextID(da102), 1, ?, ?, ?)");
            ctrlDa102 = qryDa102.getStatementControl();

            ListResultSet da10 = findAll("Da10");
            for(int i = 0; i < da10.size(); i++){
                for(int j = 1; j <= 3; j++){
                    if(da10.getLong(i, "da10cta"+j) != null){
                        ctrlDa102.setObject(1, da10.getLong(i, "da10id"));
                        ctrlDa102.setObject(2, j);
                        ctrlDa102.setObject(3, da10.getLong(i, "da10cta"+j));

                        ctrlDa102.addBatch();
                    }
                }
            }
            ctrlDa102.executeBatch();
            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Ab507.",
            			  e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlDa102.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    // Moves the old dc01deb and dc01cred codes 1 to 3 into value 1 plus a sequence equal to the
    // old code. For example, a row with dc01deb = 3 ends with dc01deb = 1 and dc01debseq = 3.
    public void updateDc01()  {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // The loop runs in ascending order and always writes the value 1. A row rewritten in
            // one pass therefore never matches a later pass (2 or 3) and is converted exactly
            // once.
            for(int i = 1; i <= 3; i++){
                Query qryDc01deb = session.createQuery("UPDATE Dc01 SET dc01deb = :deb, dc01debseq = :seq WHERE dc01deb = :seq");
                qryDc01deb.setParametro("deb", 1);
                qryDc01deb.setParametro("seq", i);
                qryDc01deb.executeUpdate();

                Query qryDc01Cred = session.createQuery("UPDATE Dc01 SET dc01cred = :cred, dc01credseq = :seq WHERE dc01cred = :seq");
                qryDc01Cred.setParametro("cred", 1);
                qryDc01Cred.setParametro("seq", i);
                qryDc01Cred.executeUpdate();
            }

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar sequencia dos Itens Retornados - Ea014.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Maps each old ab161deb and ab161cred code from 1 to 21 to a (value, sequence) pair and
    // rewrites matching rows in one transaction.
    public void updateAb161()  {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // The table runs in threes: codes 1–3 give values 1–3 with seq 1; 4 and 5 give value 1
            // with seq 2 and 3; 6 gives value 2 with seq 2; from 7 on, each group of three gives
            // values 4 to 8 with seq 1, 2 and 3. For example, code 11 gives value 5, seq 2.
            for(int i = 1; i <= 21; i++){
                Integer vlr = 0;
                Integer seq = 0;
                switch(i){
                    case 1:
                        vlr = 1;
                        seq = 1;
                        break;
                    case 2:
                        vlr = 2;
                        seq = 1;
                        break;
                    case 3:
                        vlr = 3;
                        seq = 1;
                        break;
                    case 4:
                        vlr = 1;
                        seq = 2;
                        break;
                    case 5:
                        vlr = 1;
                        seq = 3;
                        break;
                    case 6:
                        vlr = 2;
                        seq = 2;
                        break;
                    case 7:
                        vlr = 4;
                        seq = 1;
                        break;
                    case 8:
                        vlr = 4;
                        seq = 2;
                        break;
                    case 9:
                        vlr = 4;
                        seq = 3;
                        break;
                    case 10:
                        vlr = 5;
                        seq = 1;
                        break;
                    case 11:
                        vlr = 5;
                        seq = 2;
                        break;
                    case 12:
                        vlr = 5;
                        seq = 3;
                        break;
                    case 13:
                        vlr = 6;
                        seq = 1;
                        break;
                    case 14:
                        vlr = 6;
                        seq = 2;
                        break;
                    case 15:
                        vlr = 6;
                        seq = 3;
                        break;
                    case 16:
                        vlr = 7;
                        seq = 1;
                        break;
                    case 17:
                        vlr = 7;
                        seq = 2;
                        break;
                    case 18:
                        vlr = 7;
                        seq = 3;
                        break;
                    case 19:
                        vlr = 8;
                        seq = 1;
                        break;
                    case 20:
                        vlr = 8;
                        seq = 2;
                        break;
                    case 21:
                        vlr = 8;
                        seq = 3;
                        break;


                }

                // Every mapped value is at most its code and the codes are processed in ascending
                // order, so a row already rewritten never matches a later code; each row changes
                // once.
                Query qryAb161deb = session.createQuery("UPDATE Ab161 SET ab161deb = :vlr, ab161debseq = :seq WHERE ab161deb = :i");
                qryAb161deb.setParametro("i", i);
                qryAb161deb.setParametro("vlr", vlr);
                qryAb161deb.setParametro("seq", seq);
                qryAb161deb.executeUpdate();

                Query qryAb161cred = session.createQuery("UPDATE Ab161 SET ab161cred = :vlr, ab161credseq = :seq WHERE ab161cred = :i");
                qryAb161cred.setParametro("i", i);
                qryAb161cred.setParametro("vlr", vlr);
                qryAb161cred.setParametro("seq", seq);
                qryAb161cred.executeUpdate();
            }

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar Ab161.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Same kind of conversion for the four Ab59 material and product debit and credit columns.
    // Code 1 gives (1, 1), code 2 gives (2, 0) and code 3 gives (1, 2).
    public void updateAb59()  {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            for(int i = 1; i <= 3; i++) {
                Integer vlr = 0;
                Integer seq = 0;
                switch (i) {
                    case 1:
                        vlr = 1;
                        seq = 1;
                        break;
                    case 2:
                        vlr = 2;
                        seq = 0;
                        break;
                    case 3:
                        vlr = 1;
                        seq = 2;
                        break;
                }

                // The same (value, sequence) pair is applied to each of the four columns in turn.
                // Every mapped value is at most its code, so rows converted earlier are not
                // matched again in later passes.
                Query qryAb59matdeb = session.createQuery("UPDATE Ab59 SET ab59matdeb = :vlr, ab59matdebseq = :seq WHERE ab59matdeb = :i");
                qryAb59matdeb.setParametro("i", i);
                qryAb59matdeb.setParametro("vlr", vlr);
                qryAb59matdeb.setParametro("seq", seq);
                qryAb59matdeb.executeUpdate();

                Query qryAb59matcred = session.createQuery("UPDATE Ab59 SET ab59matcred = :vlr, ab59matcredseq = :seq WHERE ab59matcred = :i");
                qryAb59matcred.setParametro("i", i);
                qryAb59matcred.setParametro("vlr", vlr);
                qryAb59matcred.setParametro("seq", seq);
                qryAb59matcred.executeUpdate();

                Query qryAb59proddeb = session.createQuery("UPDATE Ab59 SET ab59proddeb = :vlr, ab59proddebseq = :seq WHERE ab59proddeb = :i");
                qryAb59proddeb.setParametro("i", i);
                qryAb59proddeb.setParametro("vlr", vlr);
                qryAb59proddeb.setParametro("seq", seq);
                qryAb59proddeb.executeUpdate();

                Query qryAb59prodcred = session.createQuery("UPDATE Ab59 SET ab59prodcred = :vlr, ab59prodcredseq = :seq WHERE ab59prodcred = :i");
                qryAb59prodcred.setParametro("i", i);
                qryAb59prodcred.setParametro("vlr", vlr);
                qryAb59prodcred.setParametro("seq", seq);
                qryAb59prodcred.executeUpdate();
            }

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar Ab59.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Converts the Ab49 debit and credit codes in two groups. The first loop handles eight codes
    // across eight pairs of columns; the second handles seven codes across liquido, tes and trans.
    // Both run in one transaction.
    public void updateAb49()  {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Codes 1 to 4 keep their value (seq 1, 1, 1 and 0); codes 5 and 6 give value 2 with
            // seq 2 and 3; codes 7 and 8 give value 1 with seq 2 and 3. No mapped value exceeds
            // its code, so ascending passes convert each row once.
            for(int i = 1; i <= 8; i++) {
                Integer vlr = 0;
                Integer seq = 0;
                switch (i) {
                    case 1:
                        vlr = 1;
                        seq = 1;
                        break;
                    case 2:
                        vlr = 2;
                        seq = 1;
                        break;
                    case 3:
                        vlr = 3;
                        seq = 1;
                        break;
                    case 4:
                        vlr = 4;
                        seq = 0;
                        break;
                    case 5:
                        vlr = 2;
                        seq = 2;
                        break;
                    case 6:
                        vlr = 2;
                        seq = 3;
                        break;
                    case 7:
                        vlr = 1;
                        seq = 2;
                        break;
                    case 8:
                        vlr = 1;
                        seq = 3;
                        break;
                }

                Query ab49debvalor = session.createQuery("UPDATE Ab49 SET ab49debvalor = :vlr, ab49debvalorseq = :seq WHERE ab49debvalor = :i");
                ab49debvalor.setParametro("i", i);
                ab49debvalor.setParametro("vlr", vlr);
                ab49debvalor.setParametro("seq", seq);
                ab49debvalor.executeUpdate();

                Query ab49debmulta = session.createQuery("UPDATE Ab49 SET ab49debmulta = :vlr, ab49debmultaseq = :seq WHERE ab49debmulta = :i");
                ab49debmulta.setParametro("i", i);
                ab49debmulta.setParametro("vlr", vlr);
                ab49debmulta.setParametro("seq", seq);
                ab49debmulta.executeUpdate();

                Query ab49debjuros = session.createQuery("UPDATE Ab49 SET ab49debjuros = :vlr, ab49debjurosseq = :seq WHERE ab49debjuros = :i");
                ab49debjuros.setParametro("i", i);
                ab49debjuros.setParametro("vlr", vlr);
                ab49debjuros.setParametro("seq", seq);
                ab49debjuros.executeUpdate();

                Query ab49debencargos = session.createQuery("UPDATE Ab49 SET ab49debencargos = :vlr, ab49debencargosseq = :seq WHERE ab49debencargos = :i");
                ab49debencargos.setParametro("i", i);
                ab49debencargos.setParametro("vlr", vlr);
                ab49debencargos.setParametro("seq", seq);
                ab49debencargos.executeUpdate();

                Query ab49debdesconto = session.createQuery("UPDATE Ab49 SET ab49debdesconto = :vlr, ab49debdescontoseq = :seq WHERE ab49debdesconto = :i");
                ab49debdesconto.setParametro("i", i);
                ab49debdesconto.setParametro("vlr", vlr);
                ab49debdesconto.setParametro("seq", seq);
                ab49debdesconto.executeUpdate();

                Query ab49debnat = session.createQuery("UPDATE Ab49 SET ab49debnat = :vlr, ab49debnatseq = :seq WHERE ab49debnat = :i");
                ab49debnat.setParametro("i", i);
                ab49debnat.setParametro("vlr", vlr);
                ab49debnat.setParametro("seq", seq);
                ab49debnat.executeUpdate();

                Query ab49debpis = session.createQuery("UPDATE Ab49 SET ab49debpis = :vlr, ab49debpisseq = :seq WHERE ab49debpis = :i");
                ab49debpis.setParametro("i", i);
                ab49debpis.setParametro("vlr", vlr);
                ab49debpis.setParametro("seq", seq);
                ab49debpis.executeUpdate();

                Query ab49debcofins = session.createQuery("UPDATE Ab49 SET ab49debcofins = :vlr, ab49debcofinsseq = :seq WHERE ab49debcofins = :i");
                ab49debcofins.setParametro("i", i);
                ab49debcofins.setParametro("vlr", vlr);
                ab49debcofins.setParametro("seq", seq);
                ab49debcofins.executeUpdate();

                Query ab49credvalor = session.createQuery("UPDATE Ab49 SET ab49credvalor = :vlr, ab49credvalorseq = :seq WHERE ab49credvalor = :i");
                ab49credvalor.setParametro("i", i);
                ab49credvalor.setParametro("vlr", vlr);
                ab49credvalor.setParametro("seq", seq);
                ab49credvalor.executeUpdate();

                Query ab49credmulta = session.createQuery("UPDATE Ab49 SET ab49credmulta = :vlr, ab49credmultaseq = :seq WHERE ab49credmulta = :i");
                ab49credmulta.setParametro("i", i);
                ab49credmulta.setParametro("vlr", vlr);
                ab49credmulta.setParametro("seq", seq);
                ab49credmulta.executeUpdate();

                Query ab49credjuros = session.createQuery("UPDATE Ab49 SET ab49credjuros = :vlr, ab49credjurosseq = :seq WHERE ab49credjuros = :i");
                ab49credjuros.setParametro("i", i);
                ab49credjuros.setParametro("vlr", vlr);
                ab49credjuros.setParametro("seq", seq);
                ab49credjuros.executeUpdate();

                Query ab49credencargos = session.createQuery("UPDATE Ab49 SET ab49credencargos = :vlr, ab49credencargosseq = :seq WHERE ab49credencargos = :i");
                ab49credencargos.setParametro("i", i);
                ab49credencargos.setParametro("vlr", vlr);
                ab49credencargos.setParametro("seq", seq);
                ab49credencargos.executeUpdate();

                Query ab49creddesconto = session.createQuery("UPDATE Ab49 SET ab49creddesconto = :vlr, ab49creddescontoseq = :seq WHERE ab49creddesconto = :i");
                ab49creddesconto.setParametro("i", i);
                ab49creddesconto.setParametro("vlr", vlr);
                ab49creddesconto.setParametro("seq", seq);
                ab49creddesconto.executeUpdate();

                Query ab49crednat = session.createQuery("UPDATE Ab49 SET ab49crednat = :vlr, ab49crednatseq = :seq WHERE ab49crednat = :i");
                ab49crednat.setParametro("i", i);
                ab49crednat.setParametro("vlr", vlr);
                ab49crednat.setParametro("seq", seq);
                ab49crednat.executeUpdate();

                Query ab49credpis = session.createQuery("UPDATE Ab49 SET ab49credpis = :vlr, ab49credpisseq = :seq WHERE ab49credpis = :i");
                ab49credpis.setParametro("i", i);
                ab49credpis.setParametro("vlr", vlr);
                ab49credpis.setParametro("seq", seq);
                ab49credpis.executeUpdate();

                Query ab49credcofins = session.createQuery("UPDATE Ab49 SET ab49credcofins = :vlr, ab49credcofinsseq = :seq WHERE ab49credcofins = :i");
                ab49credcofins.setParametro("i", i);
                ab49credcofins.setParametro("vlr", vlr);
                ab49credcofins.setParametro("seq", seq);
                ab49credcofins.executeUpdate();
            }
            // The second table has only seven codes: 1 and 2 keep their value with seq 1, 3 keeps
            // value 3 with seq 0, 4 and 5 give value 2 with seq 2 and 3, and 6 and 7 give value 1
            // with seq 2 and 3.
            for(int i = 1; i <= 7; i++){
                Integer vlr = 0;
                Integer seq = 0;

                switch (i){
                    case 1:
                        vlr = 1;
                        seq = 1;
                        break;
                    case 2:
                        vlr = 2;
                        seq = 1;
                        break;
                    case 3:
                        vlr = 3;
                        seq = 0;
                        break;
                    case 4:
                        vlr = 2;
                        seq = 2;
                        break;
                    case 5:
                        vlr = 2;
                        seq = 3;
                        break;
                    case 6:
                        vlr = 1;
                        seq = 2;
                        break;
                    case 7:
                        vlr = 1;
                        seq = 3;
                        break;
                }

                Query debliquido = session.createQuery("UPDATE Ab49 SET ab49debliquido = :vlr, ab49debliquidoseq = :seq WHERE ab49debliquido = :i");
                debliquido.setParametro("i", i);
                debliquido.setParametro("vlr", vlr);
                debliquido.setParametro("seq", seq);
                debliquido.executeUpdate();

                Query debtes = session.createQuery("UPDATE Ab49 SET ab49debtes = :vlr, ab49debtesseq = :seq WHERE ab49debtes = :i");
                debtes.setParametro("i", i);
                debtes.setParametro("vlr", vlr);
                debtes.setParametro("seq", seq);
                debtes.executeUpdate();

                Query debtrans = session.createQuery("UPDATE Ab49 SET ab49debtrans = :vlr, ab49debtransseq = :seq WHERE ab49debtrans = :i");
                debtrans.setParametro("i", i);
                debtrans.setParametro("vlr", vlr);
                debtrans.setParametro("seq", seq);
                debtrans.executeUpdate();

                Query credliquido = session.createQuery("UPDATE Ab49 SET ab49credliquido = :vlr, ab49credliquidoseq = :seq WHERE ab49credliquido = :i");
                credliquido.setParametro("i", i);
                credliquido.setParametro("vlr", vlr);
                credliquido.setParametro("seq", seq);
                credliquido.executeUpdate();

                Query credtes = session.createQuery("UPDATE Ab49 SET ab49credtes = :vlr, ab49credtesseq = :seq WHERE ab49credtes = :i");
                credtes.setParametro("i", i);
                credtes.setParametro("vlr", vlr);
                credtes.setParametro("seq", seq);
                credtes.executeUpdate();

                Query credtrans = session.createQuery("UPDATE Ab49 SET ab49credtrans = :vlr, ab49credtransseq = :seq WHERE ab49credtrans = :i");
                credtrans.setParametro("i", i);
                credtrans.setParametro("vlr", vlr);
                credtrans.setParametro("seq", seq);
                credtrans.executeUpdate();
            }

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar Ab49.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // SELECT * from the named table, which is concatenated into the text. The copy methods in this
    // DAO use it as their row source, each read in its own session.
    public ListResultSet findAll(String tabela) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            return session.createQuery("SELECT * FROM " + tabela).getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter registros da tabela " + tabela + ".", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Returns one row with the idMin and idMax aliases over Ea01 rows whose ea01oper is 2 or 3 and
    // whose ea01pedatend matches.
    public ListResultSet findIdMinMaxEa01(Integer pedAtend) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            Query query = session.createQuery("SELECT MIN(ea01id) as idMin, MAX(ea01id) as idMax FROM Ea01 WHERE ea01oper IN (2,3) AND ea01pedatend = :pedAtend");
            query.setParametro("pedAtend", pedAtend);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter id mínimo e máximo da tabela Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Ea011 ids whose document falls inclusively between idIni and idFin, with the same ea01oper
    // and ea01pedatend filters as findIdMinMaxEa01, so that id window can be read in slices.
    public List<Long> findIdsEa011(Long idIni, Long idFin, Integer pedAtend) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            Query query = session.createQuery("SELECT ea011id FROM Ea011 INNER JOIN Ea01 ON ea011doc = ea01id WHERE ea011doc BETWEEN :idInicial AND :idFinal AND ea01oper IN (2,3) AND ea01pedatend = :pedAtend");
            query.setParametro("idInicial", idIni);
            query.setParametro("idFinal", idFin);
            query.setParametro("pedAtend", pedAtend);

            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter ids da tabela Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Sets ea011itematend for every listed id in one UPDATE with an IN list. The list is bound as
    // the single parameter ids.
    public void updateEa011itematend(Integer itemAtend, List<Long> ids) {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("UPDATE Ea011 SET ea011itematend = :pedAtend WHERE ea011id IN (:ids)");
            query.setParametro("pedAtend", itemAtend);
            query.setParametro("ids", ids);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar campo ea011itematend.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findPlacas(int num) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            // The number selects the column set; for example, num 2 reads ea012placa2,
            // ea012ufplaca2 and ea012rntc2. Rows without a plate are skipped, and grouping returns
            // each distinct plate/UF/RNTC combination once.
            return session.createQuery("SELECT ea012placa" + num + ", ea012ufplaca" + num + ", ea012rntc" + num + " FROM Ea012" +
                                       " WHERE ea012placa" + num + " IS NOT NULL " +
                                       " GROUP BY ea012placa" + num + ", ea012ufplaca" + num + ", ea012rntc" + num).getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar placas.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public void updateEa012veiculos(int num, String placa, Long id) {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // The vehicle id is written into the numbered ea012veiculo column of every Ea012 row
            // that carries this plate in the column with the same number.
            Query query = session.createQuery("UPDATE Ea012 SET ea012veiculo" + num + " = :aa85id WHERE ea012placa" + num + " = :placa");
            query.setParametro("placa", placa);
            query.setParametro("aa85id", id);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar campo veículos.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public void updateAb15(Integer vlr, Long emp) {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Sets ab15nomeparc for every Ab15 row of one company.
            Query query = session.createQuery("UPDATE ab15 SET ab15nomeparc = :vlr WHERE ab15empresa = :emp ");
            query.setParametro("vlr", vlr);
            query.setParametro("emp", emp);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar Ab15.",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public List<Ab19> findAb19sByGrupo(int grupo){
        Session session = null;

        try {
            session = openSession();
            // Loads as entities every Ab19 row of the given group.
            Query query = session.createQuery("SELECT * FROM Ab19 WHERE ab19grupo = :grupo");
            query.setParametro("grupo", grupo);
            return (List<Ab19>)query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar cadastros de raça/cor.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Finds the Aa49 id for the code, first match only. It writes that id into ab83rc and fa30rc
    // of every row whose ab83racacor or fa30racacor holds the given Ab19 id; the source columns
    // keep their values.
    public void updateRacaCor(Long ab19, String aa49codigo){
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("SELECT aa49id FROM Aa49 WHERE aa49codigo = :codAa49");
            query.setParametro("codAa49", aa49codigo);
            query.setMaxResults(1);

            Long aa49id = (Long) query.getUniqueResult(MultiSQLType.LONG);

            Query queryAb83 = session.createQuery("UPDATE Ab83 SET ab83rc = :idAa49 WHERE ab83racacor = :idAb19 ");
            queryAb83.setParametro("idAa49", aa49id);
            queryAb83.setParametro("idAb19", ab19);
            queryAb83.executeUpdate();

            Query queryFa30 = session.createQuery("UPDATE Fa30 SET fa30rc = :idAa49 WHERE fa30racacor = :idAb19 ");
            queryFa30.setParametro("idAa49", aa49id);
            queryFa30.setParametro("idAb19", ab19);
            queryFa30.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar Ab83.",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Unlike updateRacaCor, the same column is both matched and rewritten: any ab83gi, fa30gi or
    // fb01gi that holds the Ab19 id is overwritten with the Aa46 id found by code.
    public void updateGrauDeInstrucao(Long ab19, String aa46codigo){
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("SELECT aa46id FROM Aa46 WHERE aa46codigo = :codAa46");
            query.setParametro("codAa46", aa46codigo);
            query.setMaxResults(1);

            Long aa46id = (Long) query.getUniqueResult(MultiSQLType.LONG);

            Query queryAb83 = session.createQuery("UPDATE Ab83 SET ab83gi = :idAa46 WHERE ab83gi = :idAb19 ");
            queryAb83.setParametro("idAa46", aa46id);
            queryAb83.setParametro("idAb19", ab19);
            queryAb83.executeUpdate();

            Query queryFa30 = session.createQuery("UPDATE Fa30 SET fa30gi = :idAa46 WHERE fa30gi = :idAb19 ");
            queryFa30.setParametro("idAa46", aa46id);
            queryFa30.setParametro("idAb19", ab19);
            queryFa30.executeUpdate();

            Query queryFb01 = session.createQuery("UPDATE Fb01 SET fb01gi = :idAa46 WHERE fb01gi = :idAb19 ");
            queryFb01.setParametro("idAa46", aa46id);
            queryFb01.setParametro("idAb19", ab19);
            queryFb01.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar Ab83.",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Same in-place rewrite for ab83categ and fb01categ, using the first Aa44 with the given code.
    public void updateCategoria(Long ab19, String aa44codigo){
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("SELECT aa44id FROM Aa44 WHERE aa44codigo = :codAa44");
            query.setParametro("codAa44", aa44codigo);
            query.setMaxResults(1);

            Long aa44id = (Long) query.getUniqueResult(MultiSQLType.LONG);

            Query queryAb83 = session.createQuery("UPDATE Ab83 SET ab83categ = :idAa44 WHERE ab83categ = :idAb19 ");
            queryAb83.setParametro("idAa44", aa44id);
            queryAb83.setParametro("idAb19", ab19);
            queryAb83.executeUpdate();

            Query queryFb01 = session.createQuery("UPDATE Fb01 SET fb01categ = :idAa44 WHERE fb01categ = :idAb19 ");
            queryFb01.setParametro("idAa44", aa44id);
            queryFb01.setParametro("idAb19", ab19);
            queryFb01.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar Ab83.",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Same in-place rewrite for the marital-status column of Ab83, Fa30 and Fb01. The parameter
    // eCivil carries the Ab19 id being replaced.
    public void updateEstadoCivil(Long ab19, String aa47codigo){
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("SELECT aa47id FROM Aa47 WHERE aa47codigo = :codAa47");
            query.setParametro("codAa47", aa47codigo);
            query.setMaxResults(1);

            Long aa47id = (Long) query.getUniqueResult(MultiSQLType.LONG);

            Query queryAb83 = session.createQuery("UPDATE Ab83 SET ab83ecivil = :idAa47 WHERE ab83ecivil = :eCivil ");
            queryAb83.setParametro("idAa47", aa47id);
            queryAb83.setParametro("eCivil", ab19);
            queryAb83.executeUpdate();

            Query queryFa30 = session.createQuery("UPDATE Fa30 SET fa30ecivil = :idAa47 WHERE fa30ecivil = :eCivil ");
            queryFa30.setParametro("idAa47", aa47id);
            queryFa30.setParametro("eCivil", ab19);
            queryFa30.executeUpdate();

            Query queryFb01 = session.createQuery("UPDATE Fb01 SET fb01ecivil = :idAa47 WHERE fb01ecivil = :eCivil ");
            queryFb01.setParametro("idAa47", aa47id);
            queryFb01.setParametro("eCivil", ab19);
            queryFb01.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar Ab83.",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // Same in-place rewrite, but only ab83tpadmis of Ab83 is touched, using the first Aa45 with
    // the given code.
    public void updateTipoDeAdmissao(Long ab19, String aa45codigo){
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("SELECT aa45id FROM Aa45 WHERE aa45codigo = :codAa45");
            query.setParametro("codAa45", aa45codigo);
            query.setMaxResults(1);

            Long aa45id = (Long) query.getUniqueResult(MultiSQLType.LONG);

            Query queryAb83 = session.createQuery("UPDATE Ab83 SET ab83tpadmis = :idAa45 WHERE ab83tpadmis = :idAb19 ");
            queryAb83.setParametro("idAa45", aa45id);
            queryAb83.setParametro("idAb19", ab19);
            queryAb83.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar Ab83.",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    //Sequencia de itens das Ordens de Compra
    public List<Long> findCb04ids(){
        Session session = null;

        try {
            session = openSession();
            // Every Cb04 id, with no filter or ordering.
            return session.createQuery("SELECT cb04id FROM Cb04").getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar lista de cb04id.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public List<Long> findCb041idsByCb04id(Long cb04id){
        Session session = null;

        try {
            session = openSession();

            // Ordered by cb041id, so a caller numbering the lines gets them in id order.
            Query query = session.createQuery("SELECT cb041id FROM Cb041 WHERE cb041oc = :idCb04 ORDER BY cb041id");
            query.setParametro("idCb04", cb04id);

            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar lista de cb04id.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public void updateSeqByItemOC(Long cb041id, Integer seq){
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Writes one line sequence number in its own transaction.
            Query query = session.createQuery("UPDATE Cb041 SET cb041seq = :seq WHERE cb041id = :idCb041 ");
            query.setParametro("seq", seq);
            query.setParametro("idCb041", cb041id);

            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar Cb041 (sequencia).",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    //Numeração das Reservas
    public ListResultSet findEmpresaIdDb20(){
        Session session = null;

        try {
            session = openSession();

            // Ordered by company then id, so the reservations of one company are adjacent and in
            // id order.
            return session.createQuery("SELECT db20empresa, db20id FROM Db20 ORDER BY db20empresa, db20id").getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar lista com empresa e id das reservas (db20).", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public void updateNumByIdDb20(Long db20id, Integer num){
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Writes one reservation number in its own transaction.
            Query query = session.createQuery("UPDATE Db20 SET db20num = :num WHERE db20id = :idDb20 ");
            query.setParametro("num", num);
            query.setParametro("idDb20", db20id);

            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar Cb041 (sequencia).",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    //Valor total dos itens fixos das Reservas
    public ListResultSet findIdAndIdItemAllDb201(){
        Session session = null;

        try {
            session = openSession();

            // The inner join brings the unit and company of each fixed item's reservation, which
            // are the keys that findQtUnitTotalItensFixosUNByIdUNAndIdItemAndEmpresa expects.
            return session.createQuery("SELECT db201id, db201item, db20un, db20empresa FROM Db201 INNER JOIN Db20 ON db201reserva = db20id").getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter todos os itens fixos das reservas (db201).", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findQtUnitTotalItensFixosUNByIdUNAndIdItemAndEmpresa(Long un, Long item, Long empresa){
        Session session = null;

        try {
            session = openSession();

            // total is computed in SQL as db01qt * db01unit; for example, qt 2 and unit 3.5 give
            // 7.0. setMaxResults(1) keeps only the first matching row.
            Query query = session.createQuery("SELECT db01qt, db01unit, (db01qt * db01unit) as total FROM Db01 WHERE db01un = :ab36id AND db01item = :ab50id AND db01empresa = :aa65id");
            query.setMaxResults(1);
            query.setParametro("ab36id", un);
            query.setParametro("ab50id", item);
            query.setParametro("aa65id", empresa);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter unit, qt e total dos itens fixos (Db01).", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public void updateQtUnitTotalByIdDb201(Long db201id, Decimal qt, Decimal unit, Decimal total){
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Overwrites quantity, unit value and total of one Db201 row in its own transaction.
            Query query = session.createQuery("UPDATE Db201 SET db201qt = :qt, db201unit = :unit, db201total = :total WHERE db201id = :idDb201 ");
            query.setParametro("qt", qt);
            query.setParametro("unit", unit);
            query.setParametro("total", total);
            query.setParametro("idDb201", db201id);

            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar Cb041 (sequencia).",
            		e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public List<Long> findIdEntidadeByEmpresaInItensPorFornecedor(Long empresa){
        Session session = null;

        try {
            session = openSession();

            // DISTINCT gives each supplier entity of the company once, even when it has many Ab56
            // items.
            Query query = session.createQuery("SELECT DISTINCT ab56ent FROM Ab56 WHERE ab56empresa = :aa65id");
            query.setParametro("aa65id", empresa);

            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter id das entidades da empresa em itens por fornecedor.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findByEntidadeAndEmpresaInItensPorFornecedor(Long ab80id, Long empresa){
        Session session = null;

        try {
            session = openSession();

            // Id, item and supplier item code of every Ab56 row for one supplier and company.
            Query query = session.createQuery("SELECT ab56id, ab56item, ab56coditemfor FROM Ab56 WHERE ab56empresa = :aa65id AND ab56ent = :ab80id");
            query.setParametro("aa65id", empresa);
            query.setParametro("ab80id", ab80id);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter a partir do id da entidade e da empresa em itens por fornecedor.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public void updateAb56coditemfor(Long ab56id) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            session.beginTransaction();

            // Writes the fixed marker text MIGRACAOSAMDIC450 into ab56coditemfor of one row.
            Query query = session.createQuery("UPDATE Ab56 SET ab56coditemfor = :valor WHERE ab56id = :idAb56 ");
            query.setParametro("idAb56", ab56id);
            query.setParametro("valor", "MIGRACAOSAMDIC450");
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar ab56coditemfor.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findByEmpresaInConversorUnidadeMedida(Long empresa){
        Session session = null;

        try {
            session = openSession();

            // External and internal unit pairs from the Ab57 conversion table of one company.
            Query query = session.createQuery("SELECT ab57unidext, ab57unidsam FROM Ab57 WHERE ab57empresa = :aa65id ");
            query.setParametro("aa65id", empresa);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter a partir do id da empresa em conversor unidade de medida.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public void insertAa49(String id, String descricao) {
        Session session = null;
        StatementControl ctrlAa49 = null;

        try {
            session = openSession();
            session.beginTransaction();

            // The argument named id fills both aa49codigo and aa49caged; the row id itself comes
            // from NextID(aa49). aa49du gets the ddMMyyyy plus ";MASTER" stamp.
            Query qryAa49 = session.createQuery("insert into aa49 (aa49id, aa49versao, aa49codigo, aa49descr, aa49caged, aa49du, aa49nv)" +
                    " values (NextID(aa49), 1, ?, ?, ?, ?, 0)");
            ctrlAa49 = qryAa49.getStatementControl();

            ctrlAa49.setObject(1, id);
            ctrlAa49.setObject(2, descricao);
            ctrlAa49.setObject(3, id);
            ctrlAa49.setObject(4, new SimpleDateFormat("ddMMyyyy").format(new java.util.Date()) + ";MASTER");

            ctrlAa49.addBatch();

            ctrlAa49.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Aa49.",
                    e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try{
                ctrlAa49.close();
            } catch (Exception e){}

            RootDAO.closeSession(session);
        }
    }

    /**
     * Eb04
     */
    public void updateConciliacaoLctosEb04() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Every Eb04 with eb04conc = 1 gets both eb04concdeb and eb04conccred set to 1; other
            // rows are left as they are.
            Query query = session.createQuery("UPDATE eb04 set eb04concdeb = 1, eb04conccred = 1 WHERE eb04conc = 1");
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar conciliação dos lançamentos contábeis.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Ano dos Lançamentos EB31
     */
    public void updateDataLctosParteB() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // No WHERE clause: the database computes YEAR(eb31data) for each Eb31 row and stores
            // it in eb31ano.
            Query query = session.createQuery("UPDATE eb31 set eb31ano = YEAR(eb31data)");
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar lançamentos - EB31.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Itens (Ab50) ligados ao Aa50 informado
     */
    public List<Long> findAllByAa50(Long aa50) {
        // A null Aa50 id returns null without opening a session; updateAlteracoesItens checks for
        // that before looping.
        if (aa50 == null) {
            return null;
        }
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT ab50id FROM Ab50 WHERE ab50item = :aa50 ");
            query.setParametro("aa50", aa50);

            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro a partir do Aa50 informado.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Copia as alterações de itens da Aa501 para a Ab510
     */
    public void updateAlteracoesItens() throws BancoDadosException {
        Session session = null;
        StatementControl ctrlAb510 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryAb510 = session.createQuery("insert into ab510 (ab510id, ab510versao, ab510item, ab510data, ab510campo, ab510conteudoant, ab510dtefdicms, ab510dtefdcontrib)" +
                    " values (NextID(ab510), 1, ?, ?, ?, ?, ?, ?)");
            ctrlAb510 = qryAb510.getStatementControl();

            // For each Aa501 change row, every Ab50 item whose ab50item equals aa501item gets its
            // own Ab510 copy. findAllByAa50 runs one query in a separate session per change row.
            ListResultSet itensDestino_aa501 = findAll("Aa501");
            for (int i = 0; i < itensDestino_aa501.size(); i++) {
                Long aa501item = itensDestino_aa501.getLong(i, "aa501item");
                List<Long> itens = findAllByAa50(aa501item);
                if (itens != null && itens.size() != 0) {
                    for (Long item : itens) {
                        ctrlAb510.setObject(1, item);
                        // aa501data must be set, because getTime on a null would throw. The two
                        // EFD dates may be null and are then passed as null.
                        ctrlAb510.setObject(2, new java.sql.Date(itensDestino_aa501.getDate(i, "aa501data").getTime()));
                        String campo = itensDestino_aa501.getString(i, "aa501campo");
                        ctrlAb510.setObject(3, campo);
                        ctrlAb510.setObject(4, itensDestino_aa501.getString(i, "aa501conteudoant"));
                        ctrlAb510.setObject(5, itensDestino_aa501.getDate(i, "aa501dtefdicms") == null ? null : new java.sql.Date(itensDestino_aa501.getDate(i, "aa501dtefdicms").getTime()));
                        ctrlAb510.setObject(6, itensDestino_aa501.getDate(i, "aa501dtefdcontrib") == null ? null : new java.sql.Date(itensDestino_aa501.getDate(i, "aa501dtefdcontrib").getTime()));

                        ctrlAb510.addBatch();

                    }
                }
            }
            // The batch is executed even when no Aa501 row had linked items.
            ctrlAb510.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Ab510.",
                    e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try {
                ctrlAb510.close();
            } catch (Exception e) {
            }

            RootDAO.closeSession(session);
        }
    }

    /**
     * Documentos (Ea01) SEM Ea012
     */
    public ListResultSet findEa01sSemEa012() {
        Session session = null;
        try {
            session = openSession();

            // The LEFT JOIN with ea012id IS NULL keeps only the Ea01 documents that have no Ea012
            // row.
            return session.createQuery("SELECT ea01id, ea01ent, ea01pcd FROM Ea01 LEFT JOIN Ea012 ON ea012doc = ea01id WHERE ea012id IS NULL ").getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar ea01ids sem Ea012.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Ab38
     */
    public void insertAb38() throws BancoDadosException {
        Session session = null;
        StatementControl ctrlAb38 = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Copies every Cc01 row into Ab38, keeping cc01id as ab38id and carrying du and nv
            // unchanged, with versao fixed at 1.
            Query qryAb38 = session.createQuery("insert into ab38 (ab38id, ab38versao, ab38empresa, ab38codigo, ab38descr, ab38tipo, ab38ent, ab38gerartes, ab38obs, ab38du, ab38nv) values (?, 1, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            ctrlAb38 = qryAb38.getStatementControl();

            ListResultSet vendedores = findAll("Cc01");
            for (int i = 0; i < vendedores.size(); i++) {
                ctrlAb38.setObject(1, vendedores.getLong(i, "cc01id"));
                ctrlAb38.setObject(2, vendedores.getLong(i, "cc01empresa"));
                ctrlAb38.setObject(3, vendedores.getString(i, "cc01codigo"));
                ctrlAb38.setObject(4, vendedores.getString(i, "cc01descr"));
                ctrlAb38.setObject(5, vendedores.getLong(i, "cc01tipo"));
                ctrlAb38.setObject(6, vendedores.getLong(i, "cc01ent"));
                ctrlAb38.setObject(7, vendedores.getInteger(i, "cc01gerartes"));
                ctrlAb38.setObject(8, vendedores.getString(i, "cc01obs"));
                ctrlAb38.setObject(9, vendedores.getString(i, "cc01du"));
                ctrlAb38.setObject(10, vendedores.getInteger(i, "cc01nv"));

                ctrlAb38.addBatch();
            }
            ctrlAb38.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Ab38.",
                    e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try {
                ctrlAb38.close();
            } catch (Exception e) {
            }

            RootDAO.closeSession(session);
        }
    }

    /**
     * Ab381
     */
    public void insertAb381() throws BancoDadosException {
        Session session = null;
        StatementControl ctrlAb381 = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Copies every Cc011 row into Ab381, keeping cc011id as the id. cc011opc goes into
            // ab381fp, and the parcel and payment condition columns are copied as they are.
            Query qryAb381 = session.createQuery("insert into ab381 (ab381id, ab381versao, ab381fp, ab381parc, ab381condpgto) values (?, 1, ?, ?, ?)");
            ctrlAb381 = qryAb381.getStatementControl();

            ListResultSet comissoes = findAll("Cc011");
            for (int i = 0; i < comissoes.size(); i++) {
                ctrlAb381.setObject(1, comissoes.getLong(i, "cc011id"));
                ctrlAb381.setObject(2, comissoes.getLong(i, "cc011opc"));
                ctrlAb381.setObject(3, comissoes.getInteger(i, "cc011parc"));
                ctrlAb381.setObject(4, comissoes.getLong(i, "cc011condpgto"));

                ctrlAb381.addBatch();
            }
            ctrlAb381.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Ab381.",
                    e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try {
                ctrlAb381.close();
            } catch (Exception e) {
            }

            RootDAO.closeSession(session);
        }
    }

    /**
     * Empresa da conta corrente (Da10) informada
     */
    public Long idEmpresaContaCorrente(Long ref) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            // Company of the Da10 account with this id, as a single value.
            Query query = session.createQuery("Select da10empresa From Da10 Where da10id = :id");
            query.setParametro("id", ref);

            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao inserir dados na tabela Da60.",
                    e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Inserir registros em da60 a partir da cc30
     */
    public void insertDa60() throws BancoDadosException {
        Session session = null;
        StatementControl ctrlDa60 = null;

        try {
            session = openSession();
            session.beginTransaction();

            Query qryDa60 = session.createQuery("insert into da60 (da60id, da60versao, da60empresa, da60ctac, da60user, da60dta, da60hra, da60dtf, da60hrf) values (?, 1, ?, ?, ?, ?, ?, ?, ?)");
            ctrlDa60 = qryDa60.getStatementControl();

            ListResultSet abas = findAll("Cc30");
            for (int i = 0; i < abas.size(); i++) {
                // The company comes from the Da10 of cc30ctac, through one extra query and session
                // per Cc30 row.
                Long da10empresa = idEmpresaContaCorrente(abas.getLong(i, "cc30ctac"));

                ctrlDa60.setObject(1, abas.getLong(i, "cc30id"));
                ctrlDa60.setObject(2, da10empresa);
                ctrlDa60.setObject(3, abas.getLong(i, "cc30ctac"));
                ctrlDa60.setObject(4, abas.getLong(i, "cc30user"));
                // cc30dta must be set, because getTime on a null would throw. cc30dtf may be null,
                // and both times are passed as read.
                ctrlDa60.setObject(5, new java.sql.Date(abas.getDate(i, "cc30dta").getTime()));
                ctrlDa60.setObject(6, abas.getTime(i, "cc30hra"));
                ctrlDa60.setObject(7, abas.getDate(i, "cc30dtf") == null ? null : new java.sql.Date(abas.getDate(i, "cc30dtf").getTime()));
                ctrlDa60.setObject(8, abas.getTime(i, "cc30hrf"));

                ctrlDa60.addBatch();
            }
            ctrlDa60.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Da60.",
                    e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try {
                ctrlDa60.close();
            } catch (Exception e) {
            }

            RootDAO.closeSession(session);
        }
    }

    /**
     * Inserir registros em da601 a partir da cc301
     */
    public void insertDa601() throws BancoDadosException {
        Session session = null;
        StatementControl ctrlDa601 = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Copies every Cc301 row into Da601, keeping cc301id as the id. cc301data must be set
            // for the java.sql.Date conversion.
            Query qryDa601 = session.createQuery("insert into Da601 (da601id, da601versao, da601ctrl, da601data, da601hora, da601lct, da601doc) values (?, 1, ?, ?, ?, ?, ?)");
            ctrlDa601 = qryDa601.getStatementControl();

            ListResultSet itensAba = findAll("Cc301");
            for (int i = 0; i < itensAba.size(); i++) {
                ctrlDa601.setObject(1, itensAba.getLong(i, "cc301id"));
                ctrlDa601.setObject(2, itensAba.getLong(i, "cc301ctrl"));
                ctrlDa601.setObject(3, new java.sql.Date(itensAba.getDate(i, "cc301data").getTime()));
                ctrlDa601.setObject(4, itensAba.getTime(i, "cc301hora"));
                ctrlDa601.setObject(5, itensAba.getLong(i, "cc301lct"));
                ctrlDa601.setObject(6, itensAba.getLong(i, "cc301doc"));

                ctrlDa601.addBatch();
            }
            ctrlDa601.executeBatch();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao inserir dados na tabela Da601.",
                    e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            try {
                ctrlDa601.close();
            } catch (Exception e) {
            }

            RootDAO.closeSession(session);
        }
    }

    /**
     * Atualiza ab89compfalhe em todos os registros da Ab89
     */
    public void updateAb89CompFalHE(int compFalHE) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            session.beginTransaction();

            // No WHERE clause: every Ab89 row receives the same value.
            Query query = session.createQuery("UPDATE Ab89 SET ab89compfalhe = :ab89compfalhe");
            query.setParametro("ab89compfalhe", compFalHE);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar tabela de horários - Ab89.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * atualizar banco nos documentos da com integração financeira
     */
    public void atualizarBcoNosDoctosComIntegracao() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Pairs each Da02 document that has da02rp = 0 and no da02banco with the banks found
            // in its Da022 rows. Grouping removes duplicate document/bank pairs.
            ListResultSet docsComBanco = session.createQuery("SELECT da022docum, da022banco FROM Da022 INNER JOIN Da02 on da02id = da022docum " +
                    "WHERE da02rp = 0 AND da02banco IS NULL GROUP BY da022docum, da022banco").getListResultSet();

            for (int i = 0; i < docsComBanco.size(); i++) {
                // Each pair is written by updateBcoNoDocto, which opens, commits and closes its
                // own session. A document with two different banks is updated twice, and the last
                // pair read wins.
                updateBcoNoDocto(docsComBanco.getLong(i, "da022docum"), docsComBanco.getLong(i, "da022banco"));
            }

            // This commit closes only the transaction that ran the select; updates already
            // committed by updateBcoNoDocto stay committed even if a later one fails.
            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar banco nos documentos financeiros.",
                    e instanceof SQLException ? ((SQLException) e).getNextException() : e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public void updateBcoNoDocto(Long da02id, Long ab45id) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            session.beginTransaction();

            // Sets the bank of one Da02 document in its own transaction.
            Query query = session.createQuery("UPDATE Da02 SET da02banco = :ab45id WHERE da02id = :da02id");
            query.setParametro("da02id", da02id);
            query.setParametro("ab45id", ab45id);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar tabela de horários - Ab89.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public void updateAb15() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Sets ab15impressao to 1 on every Ab15 row with ab15tipo 0. This is a separate
            // overload from updateAb15(Integer, Long).
            Query query = session.createQuery("UPDATE Ab15 set ab15impressao = 1 WHERE ab15tipo = 0");
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar tipos de documento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public void updateAb39() throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            session.beginTransaction();

            // Sets ab39quita to 1 on every Ab39 row that has a payment (ab39pagto) set.
            Query query = session.createQuery("UPDATE Ab39 set ab39quita = 1 WHERE ab39pagto IS NOT NULL");
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            rollback(session);
            throw new BancoDadosException("Erro ao atualizar tipos de documento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    
}
