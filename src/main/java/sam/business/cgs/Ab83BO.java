package sam.business.cgs;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb02DAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import cadastro.Ab83;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.Fb10;

/** 
 * Descrição:   Fica responsável por executar as regras de negócio relacionadas com a situação atual do trabalhador
 *              e com a gravação automática dos eventos da folha.
 */
public class Ab83BO extends ProcessoMultitec {
	

    private Fb10DAO fb10dao;
    private Fb02DAO fb02dao;

	public Ab83BO() {
		fb10dao = RootDAO.factory.getFb10DAO();
		fb02dao = RootDAO.factory.getFb02DAO(); 
	}

	/** 
	 * Descrição:	Identifica a situação do trabalhador por meio das informações contídas no trabalhador.
	 *              Retorna 0 (ativo), 1 (férias), 2 (afastado) ou 3 (demitido).
	 */
public int obterSituacaoDoTrabalhador(Ab83 ab83)
	{
		// This evaluates the situation as of the current moment.
		return obterSituacaoDoTrabalhador(ab83, new Date());
	}

	/**
	 * Precedence is dismissed, then vacation, then leave. A dismissed worker is reported as 3 even
	 * if vacation or leave also covers the date. Dismissal counts when the day difference from the
	 * resignation date to data is zero or more, so the resignation day itself counts.
	 */
	public int obterSituacaoDoTrabalhador(Ab83 ab83, Date data) 
	{
		// Verifica se o trabalhador foi demitido.
		if (ab83.getAb83dtres() != null && 
			MetodosDiversos.dateDif(ab83.getAb83dtres(), data, MetodosDiversos.TipoData.DIAS) >= 0)return 3;

		// verifica se o trabalhador está em gozo de férias.
		if (fb10dao.isTrabalhadorEmFerias(ab83.getAb83id(), data))return 1;

		// verifica se o trabalhador está afastado.
		if (fb02dao.isTrabalhadorAfastado(ab83.getAb83id(), data))return 2;

		// identifica o estado como ativo.
		return 0;
	}
	


	/** 
	 * Descrição:	Salva os eventos do período atual salvando o último período aquisitivo de férias.
	 */
	public void gravarEventosAndUltimoPeriodoAquisitivoByTrab(
			Ab83 trab, 
			List<Fb011> eventos, 
			Fb10 periodoAquisitivoFerias)throws Exception, ValidacaoException {
		

		// Declaração de variáveis
		Transaction tx = null;		
		Fb01DAO periodoDao;
		Fb011DAO eventosDAO;
		Fb10DAO feriasDAO;
		
		try 
		{	
			// When there are no events and no vacation period, the method returns before any
			// transaction is opened.
			if((eventos == null || eventos.size() == 0)
					&&periodoAquisitivoFerias == null){
				return; //Não executa nada...
			}
			
			// Gerando DAO.
			periodoDao = RootDAO.factory.getFb01DAO();
			eventosDAO = RootDAO.factory.getFb011DAO();
			feriasDAO = RootDAO.factory.getFb10DAO();
			
			// Abrir transação.
			tx = super.openTransaction();
			tx.beginTransaction();

			// Grouping relies on the equals and hashCode of Fb01. Events whose periods are equal
			// share one list.
			Map<Fb01,List<Fb011>> mapEventos = new HashMap<Fb01, List<Fb011>>();
			Fb01         periodo;
			List<Fb011>   listaEventos;
			
			//Agrupando os eventos por períodos...
			if(eventos != null && eventos.size() > 0){
				// Each event must carry its period. A null period groups those events under a null
				// key.
				for (Fb011 eventoLoop : eventos) {
					periodo = eventoLoop.getFb01();
					listaEventos = null;
					//Adicionando os itens em memória para realizar a persistência
					//agrupando por períodos...
					if(!mapEventos.containsKey(periodo)){
						listaEventos = new ArrayList<Fb011>();
					}else{
						listaEventos = mapEventos.get(periodo);
					}
					
					listaEventos.add(eventoLoop);
					mapEventos.put(periodo, listaEventos);
				}
			}
			
			Set<Fb01> listaPeriodosAux = new HashSet<Fb01>();

			Fb01 periodoLoop = null;
			
			if(mapEventos != null && mapEventos.size() > 0){
				
				//Iterando os novos períodos para recuperar o período já criado
				//e adicionar os itens...
				Set<Fb01> listaPeriodos = mapEventos.keySet();
				for (Fb01 periodoEmMemoria : listaPeriodos) {
					
					periodoLoop = periodoEmMemoria;
					listaEventos = mapEventos.get(periodoLoop);
					
					// Clearing the id and setting the version to 0 makes saveOrUpdate persist the
					// period as a new row instead of updating one.
					periodoLoop.setFb01id(null);
					periodoLoop.setFb01versao(0);
					periodoLoop.setAb83(trab);
					periodoLoop.setFb01codigo(trab.getAb83codigo());
					periodoLoop.setAb20(trab.getAb20());
					periodoLoop.setAb96(trab.getAb96ByAb83sindsindical());
					periodoLoop.setAb97(trab.getAb97());
					periodoLoop.setAb98(trab.getAb98());
					periodoLoop.setAb19ByFb01admisrais(
							trab.getAb19ByAb83admisrais());
					
					periodoLoop.setAb19ByFb01oco(
							trab.getAb19ByAb83oco());
					periodoLoop.setAb19ByFb01tsrais(
							trab.getAb19ByAb83tsrais());
					periodoLoop.setAb19ByFb01vincemp(
							trab.getAb19ByAb83vincemp());

					// The company is resolved from the name stored on the period itself, not from
					// the worker.
					periodoLoop.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(periodoLoop.getNomeEmpCentralizadora()));
					// Tipo 8: apuração automática.
					periodoLoop.setFb01tipo(8);
					
					// Limpa os itens do período.
					periodoLoop.setFb011s(null); 					
										
					// Período já criado ou já gravado. Atualizar valores com os itens...
					if(listaPeriodosAux.contains(periodoLoop)){
						Iterator<Fb01> it = listaPeriodosAux.iterator();
						while(it.hasNext()){
							Fb01 periodoSaved = it.next();
							if(periodoSaved.equals(periodoLoop)){
								periodoLoop = periodoSaved;
								break;
							}
						}
					}else{
						// Salvar Período.
						periodoDao.saveOrUpdate(periodoLoop);
						listaPeriodosAux.add(periodoLoop);						
					}
					
					// Adicionando os eventos periodo já persistido...
					for (Fb011 eventoSalvar : listaEventos) {
						// Events are also reset to new rows and linked to the persisted period.
						// They must be saved after that period.
						eventoSalvar.setFb011id(null);
						eventoSalvar.setFb011versao(0);
						eventoSalvar.setFb01(periodoLoop);
						eventosDAO.saveOrUpdate(eventoSalvar);
					}
				}
			}
			
			// Inicializando últimas férias...
			if(periodoAquisitivoFerias != null){

				// The vacation period is saved as a new row for this worker, with its items
				// cleared.
				periodoAquisitivoFerias.setFb10id(null);
				periodoAquisitivoFerias.setFb10versao(0);
				periodoAquisitivoFerias.setAb83(trab);
				periodoAquisitivoFerias.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(periodoAquisitivoFerias.getNomeEmpCentralizadora()));
				periodoAquisitivoFerias.setFb101s(null);
				
				// Salvar período aquisitivo
				feriasDAO.saveOrUpdate(periodoAquisitivoFerias);
			}
			
			// Salvar alterações e fechar a transação.
			RootDAO.commit(tx);
		}
		catch (Exception e) 
		{	
			// Desfazer alterações.
			RootDAO.rollback(tx);
			throw e;
		}
		finally 
		{
			RootDAO.closeSession(tx);
        } 
	}
}
