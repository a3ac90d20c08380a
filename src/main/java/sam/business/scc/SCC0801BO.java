package sam.business.scc;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import sam.business.scf.Da02BO;
import sam.business.scf.SCFBO;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc02DAO;
import sam.dao.scc.Dc03DAO;
import sam.dao.scc.Dc07DAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scc.Dc02;
import sam.vo.scc.Dc03;
import sam.vo.scc.Dc07;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;

/**
 * Posts calculated commissions to the financial module (SCF). Negative amounts become
 * debit-balance entries for the representative, and positive amounts become financial documents.
 */
public class SCC0801BO extends ProcessoMultitec {
	
	/** Acessando a tabela de calculos */
	private Dc02DAO dc02Dao = RootDAO.factory.getDc02DAO();
	
	/** Acessando a tabela de lançamentos */
	private Dc03DAO dc03Dao = RootDAO.factory.getDc03DAO();
	
	/** Acessando a tabela de parâmetros dos lançamentos */
	private Dc07DAO dc07Dao = RootDAO.factory.getDc07DAO();
	
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	
	/** Lançando os cálculos de comissões do SCC no SCF */
	public void lancarComissoesNoSCF(ParametrosWhere parWhereEmp, Date dtInicial, Date dtFinal) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null; 
		try {
			tx = super.openTransaction();
			tx.beginTransaction();
			
			Da02BO da02Bo = ProcessoMultitec.factory.getDa02BO();
			SCFBO scfBo = ProcessoMultitec.factory.getSCFBO();
			
			SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
			
			//Buscando os calculos dos representantes no periodo
			List calculos = this.dc02Dao.findCalculosByRepAndDatas(parWhereEmp, dtInicial, dtFinal, true);
			
			//Se nao houver calculos, nao existe nada para ser lançado no SCF
			if(calculos == null || calculos.size() <= 0)
				throw new ValidacaoException("Nenhum cálculo foi encontrado com os dados informados.");
			
			this.setMensagem("Lançando comissões no financeiro");
			
			//Pega os parametros de lancamento da empresa
			List parametros = this.dc07Dao.findParametrosByEmpresa();
			
			//Percorre todos os calculos
			for(Iterator iter = calculos.iterator(); iter.hasNext();) {
				// The trailing true passed to findCalculosByRepAndDatas is a DAO filter, and its
				// meaning is not spelled out here.
				Dc02 dc02 = (Dc02) iter.next();
				
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				
				for(Iterator iterator = parametros.iterator(); iterator.hasNext();) {
					Dc07 dc07 = (Dc07) iterator.next();
					
					//Pega o valor do determinado parametro dentro do calculo.
					Decimal valor = dc02.getValor(dc07.getDc07campovlr());
					// A zero value produces neither an entry nor a document for that parameter.
					if(valor.compareTo(0.0) == 0)
						continue;
					
					//Verifica aonde serao colocados os lançamentos.
					Ab80 ab80 = (dc07.getAb80() == null ? dc02.getAb80() : dc07.getAb80());
					
					Date dtFinanceiro = new Date();
					
					//Pega o proximo numero de lancamento
					Integer lastLct = this.dc03Dao.findProxNumLcto(ab80.getAb80id(), dtFinanceiro);
					
					//Se for menor que zero, gera um lancamento de saldo devedor.
					if(valor.compareTo(0.0) < 0) {
						//Novo lancamento com creditos/debitos
						Dc03 lcto = new Dc03();
						lcto.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(lcto.getNomeEmpCentralizadora()));	
						lcto.setAb80(ab80);
						lcto.setDc03data(new Date());
						lcto.setDc03dtcalc(null);
						lcto.setDc03lct(lastLct);
						lcto.setDc03hist("Saldo devedor da comissão referente ao cálculo de " + format.format(dc02.getDc02data()) + ".");
						// sdi 1 and origin 2 mark this as a debit entry carried over from the
						// financial posting. It is not stamped with a calculation date, so the
						// next calculation picks it up.
						lcto.setDc03sdi(1);
						lcto.setDc03valor(valor.negative());
						lcto.setDc03campo(dc07.getDc07campovlr());
						lcto.setDc03origem(2);
						
						lcto.setDc03du(MetodosDiversos.getDataUsrUltimaAlteracao());
						lcto.setDc03nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
						
						this.dc03Dao.saveOrUpdate(lcto);
						
					//Se for maior que zero, gera o titulo no financeiro.
					} else {
						//Proximo numero do documento
						Integer numDoc = da02Dao.findProximoNumeroByTipoDoc(dc07.getAb15().getAb15id());
						
						//Pegando a conta financeira parametrizada
						Ab49 ab49 = dc07.getAb49();
						
						//Pegando o tipo do documento
						Ab15 ab15 = dc07.getAb15();
						
						Ab02 ab02 = dc07.getAb02();
						
						Ab19 ab19 = dc07.getAb19();
						
						//Ajusta o vencimento do título
						Calendar[] datas = scfBo.gerarDataPorCondPgto(dc02.getDc02data(), dc07.getAb31(), ab02.getAb02diasvctoreal());
						
						//---------- Gerando novo título ----------
						Da02 da02 = new Da02();
						da02.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(da02.getNomeEmpCentralizadora()),
								ab49, ab49.getAb49descr(), ab49.getAb49descr(), 1, ab80,
								ab15, numDoc, null, null, 0, ab02, ab19, 
								dc02.getDc02data(), 0, 0, null, null, dc02.getDc02data(), 
								dc02.getDc02data(), datas[0].getTime(), datas[1].getTime(), null, null, 
								null, dc02.getValor(dc07.getDc07campovlr()), new Decimal(0), new Decimal(0), 
								new Decimal(0), new Decimal(0), null, new Decimal(0), new Decimal(0), 
								new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, 
								null, null, null, null, new Decimal(0), 
								new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, 
								null, 0, null, "SCC0801", 
								null, null, MetodosDiversos.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault()
						);

						//----------- Inserindo o detalhe ------------ 
						Da021 da021 = new Da021();
						// The detail row and the detail-of-detail row carry the same amount as the
						// document, split into the account's cost centre and nature.
						da021.comporEntidade(da02, ab49.getAb20ByAb49cc(), dc02.getValor(dc07.getDc07campovlr()));
						
						//---------- Inserindo o Detalhe do detalhe ----------
						new Da0211().comporEntidade(da021, ab49.getAb40ByAb49natvalor(), dc02.getValor(dc07.getDc07campovlr()));
						
						//---------- Gravando ----------
						da02Bo.gravaDocumentoFinanceiro(da02);
					}
				}
				
				// Every calculation that is iterated is marked with scf 2 once all its parameters
				// are processed, even if no values were posted.
				dc02.setDc02scf(2);
				dc02Dao.saveOrUpdate(dc02);
			}
			
			RootDAO.commit(tx);
		} catch(Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

}
