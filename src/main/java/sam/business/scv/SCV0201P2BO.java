/*
 * Turns a list of requested items into item requests, each a Cb02 header with Cb021 lines, inside
 * one transaction. Rows are grouped by their ab20id, ab40id and ab36id, giving one header per
 * distinct combination. Each row becomes a line on its group's header, and its note is appended to
 * that header's notes. Headers then get consecutive numbers from findUltimoNumLcto and are saved,
 * and one message per header is returned. Any exception rolls everything back.
 */
package sam.business.scv;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab36DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.scv.Cb02;
import sam.vo.scv.Cb021;

public class SCV0201P2BO extends ProcessoMultitec {

	public List<String> gerarSolicitacoesItensByInclusaoSimplificada(Date data, String solicitante, MultiMap itens) throws
			ThreadCanceladaException,Exception, ValidacaoException {
		
		Transaction session = null;
		
		try{
			Ab20DAO ab20DAO = RootDAO.factory.getAb20DAO();
			Ab40DAO ab40DAO = RootDAO.factory.getAb40DAO();
			Ab36DAO ab36DAO = RootDAO.factory.getAb36DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			Cb02DAO cb02DAO = RootDAO.factory.getCb02DAO();
			
			session = super.openTransaction();
			session.beginTransaction();
			
			// Validation runs after the transaction has begun, so a missing date or empty item
			// list goes through the same rollback and close as any other failure.
			if(data == null){
				throw new ValidacaoException("Não foi informada a data para gerar S.I.");
			}
			
			if(itens == null || itens.size() == 0){
				throw new ValidacaoException("Não há itens para gerar S.I.");
			}
			
			Map<String, Cb02> solicitacoes = new HashMap<String, Cb02>();
			
			for(int c = 0; c < itens.size(); c++){
				
				if(super.isCancelado()){
					throw new ThreadCanceladaException();
				}
				
				//
				// Valores requisitados
				//
				Long ab50id = itens.getValorLong(c, "ab50id");
				Decimal quantidade = itens.getValorDecimal(c, "quantidade");
				Date dataUtilizacao = itens.getValorDate(c, "dataUtilizacao");
				Long ab20id = itens.getValorLong(c, "ab20id");
				Long ab40id = itens.getValorLong(c, "ab40id");
				Long ab36id = itens.getValorLong(c, "ab36id");
				String obs = itens.getValorString(c, "obs");
				
				//
				// Verificaçao da existência da S.I.
				//
				Cb02 cb02 = null;
				// The group key joins the three ids as text, e.g. ids 5, 7 and 9 give "5/7/9". A
				// null id becomes "null" in the key, so rows with the same null still share one
				// header.
				String hashKey = ab20id + "/" + ab40id + "/" + ab36id;
				if(!solicitacoes.containsKey(hashKey)){
					cb02 = new Cb02();
					cb02.setAa30(this.getVariaveisDoSistema().getUsuarioLogado());
					cb02.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(cb02.getNomeEmpCentralizadora()));
					cb02.setCb02du(MetodosDiversos.getDataUsrUltimaAlteracao());
					cb02.setCb02nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30nivelacesso());
					cb02.setCb02data(data);
					cb02.setCb02status(0); //enum
					cb02.setCb02solicitante(solicitante);
					cb02.setAb20(ab20DAO.load(ab20id));
					cb02.setAb40(ab40DAO.load(ab40id));
					cb02.setAb36(ab36DAO.load(ab36id));
					solicitacoes.put(hashKey, cb02);
				}else{
					cb02 = solicitacoes.get(hashKey);
				}
				
				Cb021 cb021 = new Cb021();
				cb021.setAb50(ab50DAO.load(ab50id));
				cb021.setCb021qt(quantidade);
				cb021.setCb021dtutil(dataUtilizacao);
				cb021.setCb021qtna(new Decimal(0));
				cb021.setCb021qtoc(new Decimal(0));
				cb021.setCb021qtos(new Decimal(0));
				
				// Notes accumulate one per line in row order: a header holding "a" that meets a
				// row note "b" ends up with "a\nb". A null or empty row note leaves the header's
				// notes untouched.
				if(obs != null && obs.length() > 0){
					
					String SIObs = cb02.getCb02obs();
					String obsAtualizado;
					
					if(SIObs != null && SIObs.length() > 0){
						obsAtualizado = SIObs + "\n" + obs;
					}else{
						obsAtualizado = obs;
					}
					cb02.setCb02obs(obsAtualizado);
				}
				
				cb02.addToCb021s(cb021);
			}

			//
			// Gravação das solicitações geradas pelas requisições de materiais
			//
			List<String> mensagens = new ArrayList<String>();
			
			// The first header takes the number returned by findUltimoNumLcto, and each next
			// header takes the following integer, e.g. 120 gives 120, 121, 122. HashMap iteration
			// order is unspecified, so which group gets which number does not follow input order.
			int cb02num = cb02DAO.findUltimoNumLcto();
			if(solicitacoes != null && solicitacoes.size() > 0){
				for(String key : solicitacoes.keySet()){

					if(super.isCancelado()){
						throw new ThreadCanceladaException();
					}
					
					super.setMensagem("Gerando solicitação " + cb02num);
					
					Cb02 cb02 = solicitacoes.get(key);
					
					cb02.setCb02num(cb02num);
					// Saving the header is expected to carry its Cb021 lines added through
					// addToCb021s.
					cb02DAO.saveOrUpdate(cb02);
					
					mensagens.add("Solicitação de Itens: " + StringUtils.ajustarCampo(cb02num, 9));
					cb02num++;
				}
			}
			// The commit happens only after every header is saved, so a cancellation during the
			// loop leaves nothing written.
			RootDAO.commit(session);
			
			return mensagens;
			
		}catch(Exception ex){
			RootDAO.rollback(session);
			throw ex;
		}finally{
			RootDAO.closeSession(session);
		}
	}

}
