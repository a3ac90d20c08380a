/*
 * Cancels a reservation inside one transaction and settles its money. It stamps the current time
 * and the given status on the reservation, appends the observation and saves it. Then one of three
 * branches runs. A zero value deletes the reservation's linked financial document while its
 * settlement lookup returns 0. A value with gerarDocumentoPagar builds and saves a new payable
 * document with a single allocation and nature row. Any other value issues a voucher to the
 * reservant. Any exception rolls everything back and is rethrown, and the session is always closed
 * in the finally block.
 */
package sam.business.scn;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

import sam.business.cgs.Ab39BO;
import sam.business.scf.Da02BO;
import sam.dao.cgs.Ab39DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scn.Db20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.factory.BOFactory;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import cadastro.Ab02;
import cadastro.Ab19;
import cadastro.Ab36;
import cadastro.Ab39;
import cadastro.Ab49;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.scn.Db20;
import sam.vo.scn.Db21;

public class SCN0508BO extends ProcessoMultitec
{

	private Db20DAO db20Dao = RootDAO.factory.getDb20DAO();
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private Ab39DAO ab39Dao = RootDAO.factory.getAb39DAO();
	private Da02BO da02Bo = ProcessoMultitec.factory.getDa02BO();
	private Ab39BO ab39Bo = ProcessoMultitec.factory.getAb39BO();

	public void efetuarCancelamentoReserva(Db20 reserva, Db21 status, boolean gerarDocumentoPagar, Decimal valor, String observacao, Date dataVencimento, Ab49 lancamento, Ab02 portador, Ab19 operacao) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;
		
		try
		{
			// The transaction opens before the argument checks, so a validation failure also
			// passes through the rollback and the session close below.
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			if (reserva == null)
				throw new ValidacaoException("Necessário informar a reserva para o cancelamento.");
			
			if (status == null)
				throw new ValidacaoException("Necessário informar o status para o cancelamento.");
			
			GregorianCalendar dataReferencia = new GregorianCalendar();
			// The cancellation moment is stored as epoch milliseconds taken from a calendar built
			// at the current time.
			reserva.setDb20dthrcanc(dataReferencia.getTimeInMillis());
			reserva.setDb21(status);
			// The new observation is appended on its own line rather than replacing the old one.
			// For example, an existing "A" plus "B" becomes "A\nB", and an empty or null existing
			// text becomes just "B".
			if (observacao != null && observacao.length() > 0)
			{
				String obsReserva = reserva.getDb20obs();
				if (obsReserva != null && obsReserva.length() > 0)
					obsReserva +="\n" + observacao;
				else
					obsReserva = observacao;
				
				reserva.setDb20obs(obsReserva);
			}
			
			// The reservation is saved before any financial step, so a failure in a later branch
			// also rolls back this change.
			db20Dao.saveOrUpdate(reserva);
			
			// valor must be non-null because it is compared without a check. Only an exact zero
			// takes this branch, and it creates neither a payable nor a voucher.
			if (valor.compareTo(0.0) == 0)
			{
				Da02 da02 = reserva.getDa02();
				
				if (da02 != null)
				{
					// The document is looked up by its unique key of entity, document type,
					// number, series and parcel. It is deleted only when the lookup returns 0; any
					// other result leaves it in place.
					Integer documentoQuitado = da02Dao.findMaxQuitaByUK(da02.getAb80ByDa02ent().getAb80id(), da02.getAb15().getAb15id(), 
							da02.getDa02num(), da02.getDa02serie(), da02.getDa02parcela());
					
					if (documentoQuitado.equals(0)) 
					{
						da02Bo.excluirDocumentoFinanceiro(da02);
					}
				}
				
			}
			else if(gerarDocumentoPagar)
			{
				// These checks run only on the payable path, after the reservation was already
				// saved. A failure here rolls that save back too.
				if (dataVencimento == null)
					throw new ValidacaoException("Necessário informar a data de vencimento para o documento a pagar.");
				
				if (lancamento == null)
					throw new ValidacaoException("Necessário informar o código de lançamento para o documento a pagar.");
				
				if (portador == null)
					throw new ValidacaoException("Necessário informar o portador para o documento a pagar.");
				
				if (operacao == null)
					throw new ValidacaoException("Necessário informar a operação para o documento a pagar.");
				
				if (lancamento.getAb15() == null)
					throw new ValidacaoException("O código de lançamento está sem tipo de documento.");
				
				if (lancamento.getAb20ByAb49cc() == null)
					throw new ValidacaoException("O código de lançamento está sem centro de custo default.");
				
				if (lancamento.getAb40ByAb49natvalor() == null)
					throw new ValidacaoException("O código de lançamento está sem natureza para valor.");
				
				// The reservation's Db20unr unit is preferred, and Db20un is used when that is
				// null.
				Ab36 unidade = reserva.getAb36ByDb20unr() != null ? reserva.getAb36ByDb20unr() : reserva.getAb36ByDb20un();
				Decimal valorDocumento = valor;
				
				// The document is a single parcel, so the parcel name is asked for parcel 1 of 1,
				// using the name pattern of the entry's document type.
				String nomeParcela = new BOFactory().getSCFBO().obterNomeParcela(1, 1, lancamento.getAb15().getAb15nomeparc());
				
				Da02 da02 = new Da02();
				da02.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(da02.getNomeEmpCentralizadora()), lancamento, lancamento.getAb49descr(), lancamento.getAb49descr(), 1,
					reserva.getAb80(), lancamento.getAb15(), reserva.getDb20num(), nomeParcela, lancamento.getAb15().getAb15serie(), 0, 
					portador, operacao, null, 0, 0, null, null, new Date(), new Date(), dataVencimento, 
					dataVencimento, null, null, null, valorDocumento, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, new Decimal(0), new Decimal(0), 
					new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, null, null, null, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
					new Decimal(0), null, null, 0, unidade, "SCN0508", null, observacao, MetodosDiversos.getDataUsrUltimaAlteracao(), getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
				
				// If composing the document already created allocation rows, the first one is
				// reused, so the document keeps one allocation. Otherwise a new row is composed
				// with the entry's default cost center and the full value.
				Da021 da021 = null;
				
				if (da02.getDa021s() != null && da02.getDa021s().size() > 0)
				{
					Iterator iterator = da02.getDa021s().iterator();
					if (iterator.hasNext())
					{
						da021 = (Da021) iterator.next();
					}
				}
				
				if (da021 == null)
					da021 = new Da021();
				
				da021.comporEntidade(da02, lancamento.getAb20ByAb49cc(), valorDocumento);
				
				// The same reuse-or-create rule applies one level down, giving a single nature row
				// that carries the full value.
				Da0211 da0211 = null;
				
				if (da021.getDa0211s() != null && da021.getDa0211s().size() > 0)
				{
					Iterator iterator = da021.getDa0211s().iterator();
					if (iterator.hasNext())
					{
						da0211 = (Da0211) iterator.next();
					}
				}
				
				if (da0211 == null)
					da0211 = new Da0211();
				
				da0211.comporEntidade(da021, lancamento.getAb40ByAb49natvalor(), valorDocumento);
				
				da02Bo.gravaDocumentoFinanceiro(da02);
			}
			else
			{
				// Voucher branch, used for a non-zero value when no payable document is requested.
				// The voucher is issued now, for the reservation's entity, with the reservant as
				// consumer.
				Ab39 ab39 = new Ab39();
				
				ab39.setAb39emis(new Date());
				ab39.setAb80(reserva.getAb80());
				ab39.setAb39consumidor(reserva.getDb20reservante());
				// The reservation reference always goes last in the voucher text. For example,
				// observation "X" gives "X" + newline + "Ref. reserva " + the number adjusted by
				// ajustarCampo to 9.
				String textoReserva = "Ref. reserva "+StringUtils.ajustarCampo(reserva.getDb20num(), 9);
				String obsVale = null;
				if (observacao != null && observacao.length() > 0)
					obsVale = observacao + "\n" + textoReserva;
				else
					obsVale = textoReserva;
				ab39.setAb39obs(obsVale);
				ab39.setAb39valor(valor);
				ab39.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ab39.getNomeEmpCentralizadora()));
	            ab39.setAb39du(MetodosDiversos.getDataUsrUltimaAlteracao());
	            ab39.setAb39nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
	            // The voucher number is the next one reported by the DAO, and the voucher starts
	            // with its quita flag at 0.
	            ab39.setAb39num(ab39Dao.findProxNumVale());
	            ab39.setAb39quita(0);
	            
	            ab39Bo.gravarVale(ab39);
			}
			
			RootDAO.commit(transaction);
		}
		catch (Exception e) 
		{
			// The rollback undoes the reservation save and any financial record from this call
			// before the original exception is rethrown.
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
		
	}
	
}
