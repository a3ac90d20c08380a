/*
 * Reads the custom field definitions in Aa291 and compares them with the columns of the task's
 * auxiliary table, named after the task plus the suffix aux. The result is a list of schema
 * commands that would bring that table in line. verificaComandosAExecutar reads table metadata and
 * calls getCamposCustomizadosByEntidade, which opens a second session of its own, for the existing
 * column names. Commands are only returned as ComandoCustomizadoVO objects; nothing here executes
 * them.
 */
package sam.dao.cas;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cas.base.Aa291DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.ComandoCustomizadoVO;
import sam.vo.cadastro.Aa291;

public class Aa291DAO extends Aa291DAOBase {

	/**
	 * Seleciona todos os campos customizados (Aa291) do cadastro (Aa29)
	 * informado, ordenados por aa291ordem.
	 * 
	 * @param tarefaDoEspecifico
	 * @return
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Aa291> findAllByTarefa(String tarefaDoEspecifico) {
		Session session = null;
		try {
			session = openSession();
			// The inner join keeps only fields whose aa291tarefa points to an Aa29 row. The left
			// join fetch loads each field's aa2911s children even when there are none.
			Query query = session
					.createQuery("SELECT * FROM Aa291 aa291 INNER JOIN Aa29 ON aa29id = aa291tarefa "
							+ "LEFT JOIN FETCH aa291.aa2911s aa2911 WHERE UPPER(aa29tarefa) = :aa29tarefa "
							+ "ORDER BY aa291ordem");
			// O UpperCase é usado para o caso de o banco de dados ser
			// case sensitive.
			query.setParametro("aa29tarefa", tarefaDoEspecifico.toUpperCase());
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException(
					"Erro ao localizar todos os Campos Customizados para a tarefa: "
							+ tarefaDoEspecifico, ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns raw name and id pairs of the fields of the given task id, in the same aa291ordem
	 * order used by findAllByTarefa.
	 */
	public ListResultSet findNomeAndIdByAa29id(Long idTarefa) {
		Session session = null;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT aa291nome, aa291id FROM Aa291 aa291 WHERE aa291tarefa = :aa29id ORDER BY aa291ordem");
			query.setParametro("aa29id", idTarefa);
			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException(
					"Erro ao localizar todos os nomes das especificações", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Covers only tasks with aa29tipo 1, sorted by task and then by field order, so one task's
	 * rows come together.
	 */
	public ListResultSet findAllEspecificacaoCampoNome() {
		Session session = null;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT aa29tarefa, aa291label, aa291id FROM Aa291 aa291 INNER JOIN Aa29 ON aa291tarefa = aa29id "
							+ "WHERE aa29tipo = 1 ORDER BY aa29tarefa, aa291ordem");
			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException(
					"Erro ao localizar todos os nomes das especificações e campos",
					ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Compara os campos customizados cadastrados com a tabela auxiliar do
	 * banco e retorna os comandos necessários para sincronizá-los.
	 * 
	 * @param tarefa
	 * @param aa291s
	 * @return
	 */
	public List<ComandoCustomizadoVO> verificaComandosAExecutar(String tarefa,
			List<Aa291> aa291s) {
		Session session = null;
		try {
			List<ComandoCustomizadoVO> comandos = new ArrayList<ComandoCustomizadoVO>();
			session = openSession();
			// Catalog and schema come from the session factory's dialect, and the table name is
			// lowercased, so task Abc is looked up as abcaux.
			ResultSet rs = session
					.getDataBaseMetaData()
					.getTables(sessionFactory.getDbDialect().getCatalog(sessionFactory.getConnectionBroken()),
							sessionFactory.getDbDialect().getDefaultSchema(sessionFactory.getConnectionBroken()),
							(tarefa + "aux").toLowerCase(),
							new String[] { "TABLE" });

			// When no table matches, one CREATE_TABLE command is added first, then one
			// CREATE_COLUMN per definition in list order, so the table comes before its columns.
			if (!rs.next()) {
				// Nao ha tabela criada
				comandos.add(new ComandoCustomizadoVO(
						ComandoCustomizadoVO.TipoComando.CREATE_TABLE, tarefa,
						"Criar tabela " + tarefa + "aux", tarefa + "aux"));
				for (Aa291 aa291 : aa291s) {
					comandos.add(new ComandoCustomizadoVO(
							ComandoCustomizadoVO.TipoComando.CREATE_COLUMN,
							tarefa, "Criar campo " + aa291.getAa291nome(), aa291));
				}
			} else {
				// Tabela ja criada
				Set<String> camposCustomizados = getCamposCustomizadosByEntidade(tarefa);
				// With an empty definition list, the whole table is dropped instead of its columns
				// one by one.
				if (aa291s.size() == 0) {
					comandos.add(new ComandoCustomizadoVO(
							ComandoCustomizadoVO.TipoComando.DROP_TABLE, tarefa,
							"Excluir tabela " + tarefa + "aux", tarefa+"aux"));
				} else {

					for (Aa291 aa291 : aa291s) {
						// For definitions A and B against columns A, C and ABCAUXFK of task abc: A
						// is matched and removed, B yields CREATE_COLUMN, and the leftover C
						// yields DROP_COLUMN.
						if (camposCustomizados.contains(aa291.getAa291nome()
								.toUpperCase())) {
							camposCustomizados.remove(aa291.getAa291nome()
									.toUpperCase());
						} else {
							comandos.add(new ComandoCustomizadoVO(
									ComandoCustomizadoVO.TipoComando.CREATE_COLUMN,
									tarefa, "Criar campo "
											+ aa291.getAa291nome(), aa291));
						}
					}
					for (String camposARemover : camposCustomizados) {
						// The foreign key column, named task plus auxfk, is skipped, so it is
						// never dropped although no definition lists it.
						if (camposARemover.equalsIgnoreCase(tarefa + "auxfk")) {
							continue;
						}
						// DROP_COLUMN carries a new Aa291 holding only the uppercased column name,
						// because no stored definition exists for that column.
						Aa291 aa = new Aa291();
						aa.setAa291nome(camposARemover);
						comandos.add(new ComandoCustomizadoVO(
								ComandoCustomizadoVO.TipoComando.DROP_COLUMN,
								tarefa, "Excluir campo " + camposARemover, aa));
					}
				}
			}
			rs.close();

			return comandos;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar as alterações necessárias para a tabela de campos customizados", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Returns every column name of the task's auxiliary table, uppercased; a table that does not
	 * exist gives an empty set.
	 */
	public Set<String> getCamposCustomizadosByEntidade(String tarefa) {
		Session session = null;
		try {
			session = openSession();
			ResultSet rs = session
					.getDataBaseMetaData()
					.getColumns(sessionFactory.getDbDialect().getCatalog(sessionFactory.getConnectionBroken()),
							sessionFactory.getDbDialect().getDefaultSchema(sessionFactory.getConnectionBroken()),
							(tarefa + "aux").toLowerCase(), null);
			Set<String> campos = new HashSet<String>();
			while (rs.next()) {
				// Setando as colunas em maiusculo para ter uma melhor
				// padronizacao nas comparacoes
				// a ser feitas
				campos.add(rs.getString("COLUMN_NAME").toUpperCase());
			}
			rs.close();
			return campos;
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar os campos para a tabela informada", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
