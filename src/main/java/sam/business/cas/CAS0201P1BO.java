/*
 * Copies the chosen configuration groups of one source user onto a list of destination users,
 * inside a single transaction. Each boolean flag enables one group. The source rows of every
 * enabled group are read first; then, for each destination, the group is deleted and rebuilt from
 * copies that point to the destination user. All work is committed together after the last
 * destination, and any exception rolls everything back before being rethrown.
 */
package sam.business.cas;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import sam.dao.cas.Aa301DAO;
import sam.dao.cas.Aa30DAO;
import sam.dao.cas.Aa31DAO;
import sam.dao.cas.Aa32DAO;
import sam.dao.cas.Aa33DAO;
import sam.dao.cas.Aa34DAO;
import sam.dao.cas.Aa36DAO;
import sam.dao.cas.Aa39DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa301;
import sam.vo.cadastro.Aa31;
import sam.vo.cadastro.Aa32;
import sam.vo.cadastro.Aa33;
import sam.vo.cadastro.Aa34;
import sam.vo.cadastro.Aa36;
import sam.vo.cadastro.Aa361;
import sam.vo.cadastro.Aa3611;
import sam.vo.cadastro.Aa39;

public class CAS0201P1BO extends ProcessoMultitec {
	/**
	 * The DAOs are taken from the factory once per instance and shared by every call.
	 */
	private Aa30DAO aa30Dao = RootDAO.factory.getAa30DAO();
	private Aa301DAO aa301Dao = RootDAO.factory.getAa301DAO();
	private Aa31DAO aa31Dao = RootDAO.factory.getAa31DAO();
	private Aa32DAO aa32Dao = RootDAO.factory.getAa32DAO();
	private Aa33DAO aa33Dao = RootDAO.factory.getAa33DAO();
	private Aa34DAO aa34Dao = RootDAO.factory.getAa34DAO();
	private Aa36DAO aa36Dao = RootDAO.factory.getAa36DAO();
	private Aa39DAO aa39Dao = RootDAO.factory.getAa39DAO();
	
	/**
	 * idUser identifies the source; an empty usersDest commits with no changes. A group whose flag
	 * is false is left untouched on the destinations, neither deleted nor copied.
	 */
	public void copiaConfiguracoes(Long idUser, List<Aa30> usersDest, 
			boolean params, 
			boolean tabelas, 
			boolean menu, 
			boolean empresas, 
			boolean config, 
			boolean tarefas) throws ThreadCanceladaException, Exception, ValidacaoException 
	{
		
		Transaction t = null;
		
		try {
			t = super.openTransaction();
			t.beginTransaction();
			
			// Lists start empty, so a disabled group simply copies nothing. The null checks below
			// guard against a null result from a DAO.
			List<Aa301> aa301List = new ArrayList<Aa301>();
			
			if (params)
				// Busca as configurações de parâmetos por usuário
				aa301List = this.aa301Dao.findByUser(idUser);
			
			List<Aa31> aa31List = new ArrayList<Aa31>();
			List<Aa32> aa32List = new ArrayList<Aa32>();
			
			if (tabelas) {
				// Busca as configurações de exceção de acesso por usuário
				aa31List = aa31Dao.findByUser(idUser);
				// Busca as configurações de proprietário do registro por usuário
				aa32List = aa32Dao.findByUser(idUser);
			}
				
			List<Aa33> aa33List = new ArrayList<Aa33>();
			if (menu)
				// Busca as configurações de menu por usuário
				aa33List = aa33Dao.findByUser(idUser);
			
			List<Aa34> aa34List = new ArrayList<Aa34>();
			if (empresas)
				// Busca as configurações de contexto empresa por usuário
				aa34List = aa34Dao.findByUser(idUser);
			
			List<Aa36> aa36List = new ArrayList<Aa36>();
			if (config)
				// Carrega configurações do usuário selecionado
				aa36List = aa36Dao.findByUser(idUser);
			
			List<Aa39> aa39List = new ArrayList<Aa39>();
			if (tarefas)
				// Busca as tarefas por usuário
				aa39List = aa39Dao.findByUser(idUser);
			
			
			// All source reads happen above, before any destination is modified, so every
			// destination gets the same top-level source rows.
			for (Aa30 userDest : usersDest) {
				if (params) {
					// Remove todos parâmetos do(s) usuário(s) destino
					aa301Dao.deleteByUser(userDest.getAa30id());
	
					// Insere as configurações de parâmetos por usuário
					if (aa301List != null && aa301List.size() > 0) {
						// Each copy takes ccp and conteudo from the source row and is bound to the
						// destination user.
						for (Aa301 userParameter : aa301List) {
							Aa301 tmpAa301 = new Aa301();
	
							tmpAa301.setAa30(userDest);
							tmpAa301.setAa301ccp(userParameter.getAa301ccp());
							tmpAa301.setAa301conteudo(userParameter.getAa301conteudo());
							
							userDest.addToAa301s(tmpAa301);
						}
					}
					
					// Parameter copies are attached to the destination's collection and persisted
					// by saving the destination user. The other groups instead save each new row
					// directly.
					aa30Dao.saveOrUpdate(userDest);
				}

				if (tabelas) {
					// Access exceptions (Aa31) and record owner entries (Aa32) share the tabelas
					// flag, but each is deleted and rebuilt on its own.
					aa31Dao.deleteByUser(userDest.getAa30id());

					if (aa31List != null && aa31List.size() > 0) {
						for (Aa31 aa31 : aa31List) {
							Aa31 tmpAa31 = new Aa31();

							tmpAa31.setAa30(userDest);
							tmpAa31.setAa31tabela(aa31.getAa31tabela());

							aa31Dao.saveOrUpdate(tmpAa31);
						}
					}

					aa32Dao.deleteByUser(userDest.getAa30id());

					if (aa32List != null && aa32List.size() > 0) {
						for (Aa32 aa32 : aa32List) {
							Aa32 tmpAa32 = new Aa32();

							tmpAa32.setAa30ByAa32user(userDest);
							// Only the user side changes; the destination is linked to the same
							// userdn users as the source.
							tmpAa32.setAa30ByAa32userdn(aa32.getAa30ByAa32userdn());

							aa32Dao.saveOrUpdate(tmpAa32);
						}
					}
				}
				
				if (menu) {
					// Remove todas configurações de menu por usuário destino
					aa33Dao.deleteByUser(userDest.getAa30id());

					// Insere as configurações de menu por usuário
					if (aa33List != null && aa33List.size() > 0) {
						for (Aa33 menuEntry : aa33List) {
							Aa33 tmpAa33 = new Aa33();

							tmpAa33.setAa30(userDest);
							tmpAa33.setAa33menu1(menuEntry.getAa33menu1());
							tmpAa33.setAa33menu2(menuEntry.getAa33menu2());
							tmpAa33.setAa33menu3(menuEntry.getAa33menu3());
							tmpAa33.setAa33descr(menuEntry.getAa33descr());
							tmpAa33.setAa33tarefa(menuEntry.getAa33tarefa());
							tmpAa33.setAa33exe(menuEntry.getAa33exe());

							aa33Dao.saveOrUpdate(tmpAa33);
						}
					}
				}
				
				if (empresas) {
					// Remove todas as empresas do(s) usuário(s) destino
					aa34Dao.deleteByUser(userDest.getAa30id());
	
					// Insere as configurações de contexto empresa por usuário
					if (aa34List != null && aa34List.size() > 0) {
						for (Aa34 aa34 : aa34List) {
							Aa34 tmpAa34 = new Aa34();
				
							tmpAa34.setAa30(userDest);
							tmpAa34.setAa65(aa34.getAa65());
							
							aa34Dao.saveOrUpdate(tmpAa34);
						}
					}
				}
				
				if (config) {
					// Remove todas as configurações de usuário(s) destino
					aa36Dao.deleteByUser(userDest.getAa30id());
					
					if (aa36List != null && aa36List.size() > 0){
						
						// Each Aa36 is rebuilt as a new tree. Its Aa361 children and their Aa3611
						// entries are copied field by field and attached before the single save at
						// the end of this iteration.
						for (Aa36 aa36Origem : aa36List) {
							Aa36 aa36Dest = new Aa36();
							
							aa36Dest.setAa30(userDest);
							aa36Dest.setAa36classe(aa36Origem.getAa36classe());
							aa36Dest.setAa36config(aa36Origem.getAa36config());
							aa36Dest.setAa36usermaster(aa36Origem.getAa36usermaster());
							
							Set<Aa361> aa361List = aa36Origem.getAa361s();
							
							if (aa361List != null && aa361List.size() > 0 ){
								
								for (Aa361 aa361Origem : aa361List) {
									Aa361 aa361Dest = new Aa361();
									
									aa361Dest.setAa361objnome(aa361Origem.getAa361objnome());
									aa361Dest.setAa361status(aa361Origem.getAa361status());
									aa361Dest.setAa361vlrini(aa361Origem.getAa361vlrini());
									aa361Dest.setAa361obs(aa361Origem.getAa361obs());
									
									aa36Dest.addToAa361s(aa361Dest);
									
									Set<Aa3611> aa3611List = aa361Origem.getAa3611s();
									
									if (aa3611List != null && aa3611List.size() > 0){
										
										for (Aa3611 aa3611Origem : aa3611List) {
											Aa3611 aa3611Dest = new Aa3611();
											
											aa3611Dest.setAa3611colorigem(aa3611Origem.getAa3611colorigem());
											aa3611Dest.setAa3611coldestino(aa3611Origem.getAa3611coldestino());
											
											aa361Dest.addToAa3611s(aa3611Dest);
										}
									}
								}
							}
							
							// No separate save is issued here for the Aa361 or Aa3611 copies.
							aa36Dao.saveOrUpdate(aa36Dest);
						}
					}
				}
				
				if (tarefas) {
					// Every listed task field is copied, including the seven day-of-week fields
					// seg to dom.
					aa39Dao.deleteByUser(userDest.getAa30id());
	
					if (aa39List != null && aa39List.size() > 0) {
						for (Aa39 aa39 : aa39List) {
							Aa39 tmpAa39 = new Aa39();
				
							tmpAa39.setAa30(userDest);
							
							tmpAa39.setAa39msg(aa39.getAa39msg());
							tmpAa39.setAa39sql(aa39.getAa39sql());
							tmpAa39.setAa39ctrlreg(aa39.getAa39ctrlreg());
							tmpAa39.setAa39ctrlmsg(aa39.getAa39ctrlmsg());
							tmpAa39.setAa39opcaoexec(aa39.getAa39opcaoexec());
							tmpAa39.setAa39dti(aa39.getAa39dti());
							tmpAa39.setAa39dtf(aa39.getAa39dtf());
							tmpAa39.setAa39hi(aa39.getAa39hi());
							tmpAa39.setAa39hf(aa39.getAa39hf());
							tmpAa39.setAa39acomp(aa39.getAa39acomp());
							tmpAa39.setAa39acompunic(aa39.getAa39acompunic());
							tmpAa39.setAa39acomptabela(aa39.getAa39acomptabela());
							tmpAa39.setAa39acompid(aa39.getAa39acompid());
							tmpAa39.setAa39acompdt(aa39.getAa39acompdt());
							tmpAa39.setAa39seg(aa39.getAa39seg());
							tmpAa39.setAa39ter(aa39.getAa39ter());
							tmpAa39.setAa39qua(aa39.getAa39qua());
							tmpAa39.setAa39qui(aa39.getAa39qui());
							tmpAa39.setAa39sex(aa39.getAa39sex());
							tmpAa39.setAa39sab(aa39.getAa39sab());
							tmpAa39.setAa39dom(aa39.getAa39dom());
							
							aa39Dao.saveOrUpdate(tmpAa39);
						}
					}
				}
			}

			// The commit comes only after all destinations, so a failure on any of them also
			// undoes the changes made to earlier ones.
			RootDAO.commit(t);
		} catch (Exception e) {
			// The exception is rethrown after the rollback so the caller sees the failure; the
			// session is closed in finally on both paths.
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}
}
