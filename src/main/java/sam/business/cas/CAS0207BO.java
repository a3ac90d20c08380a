/*
 * Grants, revokes and copies user access permissions in bulk. Tipo 0 works on production processes
 * through Ab733 rows, each linking a user (Aa30) to an Ab73 process. Tipo 1 to 4 pick a table
 * code; its records are looked up under the system's centralizing company (Aa65) and granted
 * through Aa43 rows holding the user, the upper-cased table code and the record id. Each public
 * method runs in its own transaction, commits at the end, and rolls back and rethrows on
 * validation failures, cancellation or any other exception.
 */
package sam.business.cas;

import java.util.List;

import sam.dao.cas.Aa30DAO;
import sam.dao.cas.Aa43DAO;
import sam.dao.cgs.Ab733DAO;
import sam.dao.cgs.Ab73DAO;
import sam.dao.cgs.CGSProvDAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa43;
import sam.vo.cadastro.Aa65;
import cadastro.Ab733;

public class CAS0207BO
	extends ProcessoMultitec
{
	private Aa30DAO aa30Dao;
	private Aa43DAO aa43Dao;
	private CGSProvDAO cgsDao;
	private Ab73DAO ab73Dao;
	private Ab733DAO ab733Dao;

	public CAS0207BO()
	{
		super();

		this.aa30Dao = RootDAO.factory.getAa30DAO();
		this.aa43Dao = RootDAO.factory.getAa43DAO();
		this.cgsDao = RootDAO.factory.getCGSProvDAO();
		this.ab73Dao = RootDAO.factory.getAb73DAO();
		this.ab733Dao = RootDAO.factory.getAb733DAO();
	}

	/**
	 * Grants every user matched by parametrosUsr access to every record matched by params and
	 * skips pairs that already exist. Example: 3 users and 4 records give at most 12 new rows, and
	 * a second run adds none.
	 */
	public void incluirPermissaoDeUsuarios(ParametrosWhere parametrosUsr,
										   Integer tipo,
										   ParametrosWhere params,
										   boolean incluirAtivos)
		throws	Exception,
				ThreadCanceladaException,
				ValidacaoException
	{
		Transaction session = null;
		List lstUsuarios;
		List lstRegistros;
		String siglaTabela;

		try
		{
			session = super.openTransaction();
			session.beginTransaction();

			super.setMensagem("Obtendo usuários...");
			
			lstUsuarios = this.aa30Dao.findIdsByUsers(parametrosUsr);
			
			if (lstUsuarios == null || lstUsuarios.size() == 0)
				throw new ValidacaoException("Não foram encontrados usuários no filtro selecionado.");
			
			// tipo is compared with equals, so a null tipo throws before any change is made.
			if (tipo.equals(0)) // PROCESSOS PRODUTIVOS
			{
				super.setMensagem("Obtendo processos produtivos...");
				
				lstRegistros = this.ab73Dao.findIdsByInicialFinal(params);
				
				if (lstRegistros == null || lstRegistros.size() == 0)
					throw new ValidacaoException("Não foram encontrados registros no filtro selecionado.");
				
				super.setMensagem("Adicionando permissões a usuários...");

				for (Long idUsuario : (List<Long>) lstUsuarios)
				{
					// Cancellation is checked before each user and again before each record, so a
					// long cross product can stop early; the exception rolls back every row added
					// so far.
					if (super.isCancelado())
						throw new ThreadCanceladaException();

					for (Long idProcesso : (List<Long>) lstRegistros)
					{
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						
						// The process id comes first and the user id second, the reverse of the
						// Aa43 lookup below.
						if (this.ab733Dao.findByUniqueKey(idProcesso, idUsuario) == null)
						{
							Ab733 linha = new Ab733();
							linha.setAa30(this.aa30Dao.load(idUsuario));
							linha.setAb73(this.ab73Dao.load(idProcesso));
							this.ab733Dao.saveOrUpdate(linha);
						}
					}
				}
			}
			else
			{
				siglaTabela = null;
				
				// Only values 1 to 4 assign a table code. The code is passed mixed-case to the
				// record query and upper-cased for the company lookup and the stored Aa43 rows.
				switch (tipo)
				{
					case 1:
						siglaTabela = "Ab18";
						break;
					case 2:
						siglaTabela = "Ab60";
						break;
					case 3:
						siglaTabela = "Ab31";
						break;
					case 4:
						siglaTabela = "Ab49";
				}
				
				super.setMensagem("Obtendo registros");

				// Records are limited to those of the company configured as centralizing for this
				// table, so only that company's ids can be granted.
				Aa65 empresaCentral = this.getVariaveisDoSistema().getEmpresaCentralizadora(siglaTabela.toUpperCase());
				lstRegistros = this.cgsDao.findIdsRegistrosByEmpresa(siglaTabela, empresaCentral.getAa65id(), params);
				
				if (lstRegistros == null || lstRegistros.size() == 0)
					throw new ValidacaoException("Não foram encontrados registros no filtro selecionado.");
				
				super.setMensagem("Adicionando permissões a usuários");

				for (Long idUsuario : (List<Long>) lstUsuarios)
				{
					if (super.isCancelado())
						throw new ThreadCanceladaException();

					for (Long idRegistro : (List<Long>) lstRegistros)
					{
						if (super.isCancelado())
							throw new ThreadCanceladaException();

						// Checking each pair keeps the grant idempotent, so repeated runs or
						// overlapping filters never duplicate an Aa43 row.
						if (this.aa43Dao.findByUniqueKey(idUsuario, siglaTabela.toUpperCase(), idRegistro) == null)
						{
							Aa43 aa43 = new Aa43();
							aa43.setAa30(this.aa30Dao.load(idUsuario));
							aa43.setAa43tabela(siglaTabela.toUpperCase());
							aa43.setAa43registro(idRegistro);
							this.aa43Dao.saveOrUpdate(aa43);
						}
					}
				}
			}

			RootDAO.commit(session);
		}
		catch (Exception e)
		{
			RootDAO.rollback(session);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Revokes permissions. For tipo 0 a single DAO call deletes the links between the filtered
	 * users and processes. For other types the users and records are resolved first and removed in
	 * one bulk delete, and an empty user or record set raises ValidacaoException.
	 */
	public void excluirPermissaoDeUsuarios(ParametrosWhere parametersUsr,
										   Integer tipo, ParametrosWhere params)
		throws Exception, ThreadCanceladaException, ValidacaoException
	{
		Transaction session = null;
		List<Long> lsUsuarios;
		String table;
		List<Long> lsRegistros;
		
		try
		{
			session = super.openTransaction();
			session.beginTransaction();
			
			if (tipo.equals(0)) // PROCESSOS PRODUTIVOS
			{
				// No lookup comes before this delete, so an empty match deletes nothing and still
				// commits.
				this.ab733Dao.deleteBetweenUsuariosANDPCDs(parametersUsr, params);
			}
			else
			{
				table = null;
				
				switch (tipo)
				{
					case 1:
						table = "Ab18";
						break;
					case 2:
						table = "Ab60";
						break;
					case 3:
						table = "Ab31";
						break;
					case 4:
						table = "Ab49";
				}
				
				lsUsuarios = this.aa30Dao.findIdsByUsers(parametersUsr);
				
				if (lsUsuarios == null || lsUsuarios.size() == 0)
					throw new ValidacaoException("Não foram encontrados usuários no filtro selecionado.");
				
				Aa65 empresa = this.getVariaveisDoSistema().getEmpresaCentralizadora(table.toUpperCase());
				lsRegistros = this.cgsDao.findIdsRegistrosByEmpresa(table, empresa.getAa65id(), params);
				
				if (lsRegistros == null || lsRegistros.size() == 0)
					throw new ValidacaoException("Não foram encontrados registros no filtro selecionado.");
				
				this.aa43Dao.deletePermissoesByUK(lsUsuarios, table.toUpperCase(), lsRegistros);
			}
			
			RootDAO.commit(session);
		}
		catch (Exception e)
		{
			RootDAO.rollback(session);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Replica as permissões do usuário Inicial para o usuário Final
	 */
	public void copiarPermissaoDeUsuarioInicialParaFinal(Long idInicial, Long idFinal,
												 Integer tipo, ParametrosWhere params)
		throws					  Exception,
				ThreadCanceladaException,
				ValidacaoException
	{
		Transaction session = null;
		String table;
		List<Long> lsRegistros;
		List<Aa43> lsPermissoesInicial;
		Aa30 usrFinal;
		Aa43 aa43Final;

		try
		{
			session = super.openTransaction();
			session.beginTransaction();

			// These checks run after the transaction is opened; the validation exception still
			// reaches the catch, which rolls back and closes the session.
			if (idInicial == null)
				throw new ValidacaoException("Não foi encontrado o usuário inicial/origem.");

            if (idFinal == null)
                throw new ValidacaoException("Não foi encontrado o usuário final/destino.");

			if (tipo.equals(0)) // PROCESSOS PRODUTIVOS
			{
				super.setMensagem("Obtendo processos produtivos...");
				
				// Returns only processes within params that the origin user already has, so the
				// destination receives the origin's process permissions inside that filter.
				lsRegistros = this.ab73Dao.findIdsByInicialFinalAndIdUsuario(params, idInicial);
				
				if (lsRegistros == null || lsRegistros.size() == 0)
					throw new ValidacaoException("Não foram encontrados processos produtivos com o usuário inicial/origem.");
				
				super.setMensagem("Adicionando permissões ao usuário final/destino...");
				
				for (Long idRegistro : lsRegistros)
				{
					if (super.isCancelado())
						throw new ThreadCanceladaException();

					// Existing destination links are kept and not duplicated. Unlike the table
					// branch below, nothing is removed from the destination first.
					if (this.ab733Dao.findByUniqueKey(idRegistro, idFinal) == null)
					{
						Ab733 linha = new Ab733();
						linha.setAa30(this.aa30Dao.load(idFinal));
						linha.setAb73(this.ab73Dao.load(idRegistro));
						this.ab733Dao.saveOrUpdate(linha);
					}
				}
			}
			else
			{
				table = null;
				
				switch (tipo)
				{
					case 1:
						table = "Ab18";
						break;
					case 2:
						table = "Ab60";
						break;
					case 3:
						table = "Ab31";
						break;
					case 4:
						table = "Ab49";
				}
				
				super.setMensagem("Obtendo registros");

				Aa65 empresa = this.getVariaveisDoSistema().getEmpresaCentralizadora(table.toUpperCase());
				lsRegistros = this.cgsDao.findIdsRegistrosByEmpresa(table, empresa.getAa65id(), params);
				
				if (lsRegistros == null || lsRegistros.size() == 0)
					throw new ValidacaoException("Não foram encontrados registros no filtro selecionado.");
				
				// Fetches the origin's Aa43 rows among the filtered records. An origin with none
				// in the filter aborts the copy before anything is deleted.
				lsPermissoesInicial = this.aa43Dao.findByUsrAndTabelaAndRegistros(idInicial, table, lsRegistros);

				if (lsPermissoesInicial == null || lsPermissoesInicial.size() == 0)
					throw new ValidacaoException("Não foram encontrados registros no filtro selecionado.");
				
				// Exclui as permissões já atribuídas ao usuário final
				this.aa43Dao.deletePermissoesByUK(idFinal, table, lsRegistros);
				
				// Loaded once and reused for every copied row.
				usrFinal = this.aa30Dao.load(idFinal);
				
				super.setMensagem("Adicionando permissões a usuários");
				
				for (Aa43 aa43Inicial : lsPermissoesInicial)
				{
					if (super.isCancelado())
					{
						throw new ThreadCanceladaException();
					}
					
					// If a destination row with the same table and record still exists, it is
					// overwritten rather than inserted a second time.
					aa43Final = this.aa43Dao.findByUniqueKey(idFinal, aa43Inicial.getAa43tabela(), aa43Inicial.getAa43registro());
					
					if (aa43Final == null)
						aa43Final = new Aa43();
					
					aa43Final.setAa30(usrFinal);
					aa43Final.setAa43tabela(aa43Inicial.getAa43tabela());
					aa43Final.setAa43registro(aa43Inicial.getAa43registro());
					this.aa43Dao.saveOrUpdate(aa43Final);
				}
			}

			RootDAO.commit(session);
		}
		catch (Exception e)
		{
			RootDAO.rollback(session);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
}
