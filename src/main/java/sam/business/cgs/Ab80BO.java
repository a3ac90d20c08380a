package sam.business.cgs;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da112DAO;
import sam.dao.srf.Ea018DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.Custom;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import cadastro.Ab80;

/** 
 * Descrição:   Fica responsável por executar as regras de negócio relacionadas com o limite de crédito das entidades.
 */
public class Ab80BO extends ProcessoMultitec
{
	// Atributos
	private Ab80DAO    ab80Dao;
	private Ea01DAO    ea01Dao;
	private Ea018DAO   ea018Dao;
	private Da02DAO    da02Dao;
	private Da112DAO   da112Dao;
	private Ab01DAO	   ab01Dao;

	// Métodos
	public Ab80BO()
	{
		// Geração da instância do DAO
		ab80Dao  = RootDAO.factory.getAb80DAO();
		ea01Dao  = RootDAO.factory.getEa01DAO();
		ea018Dao = RootDAO.factory.getEa018DAO();
		da02Dao  = RootDAO.factory.getDa02DAO();
		da112Dao = RootDAO.factory.getDa112DAO();
		ab01Dao = RootDAO.factory.getAb01DAO();
	}
	
	/**
	 * Descricao:   Fica responsável verificar e validar um valor de limite de crédito.
	 */
	@Custom(projeto="ClienteSul")
	public MultiMap verificarLimiteCredito(Long idEntidade, Date vencimento, Decimal limite, Decimal valorDocumento, Aa30 usuario) throws Exception, ValidacaoException
	{
		// Declaração de variáveis
		DecimalFormat formatar = new DecimalFormat("##0.00");

		// Atribuição de valores (parâmetros)
		Decimal cAreceberEmpresa = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
		// Both system parameters are required even when the limit turns out negative and no check
		// is made.
		if(cAreceberEmpresa == null)
		{
			throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");   									
		}
		Decimal considerarCtaReceberTesouraria = ab01Dao.findOneDecimalByCcp("LIMCREDTESOURARIA", "SCV");
		if(considerarCtaReceberTesouraria == null)
		{
			throw new ValidacaoException("Parâmetro LIMCREDTESOURARIA - SCV não encontrado.");   									
		} 
		
		// Declaração de variáveis
		MultiMap retorno = new MultiMap("aprovou, frase, valorOperacao");
		String frase = null;
		boolean passou = true;
		Decimal valorOperacao = new Decimal(0);
		
		// Verifica se a entidade possui limite maior ou igual a zero
		if (limite.compareTo(0.0) >= 0) // Se o limite é maior ou igual a zero.
		{
			// Se o limite estiver vencido.
			if (vencimento != null)
			{
				Calendar calVencCont = new GregorianCalendar();
				calVencCont.setTime(vencimento);
				// Both dates have their time cleared, so a limit that expires today is still
				// valid. Only earlier days fail.
				MetodosDiversos.zerarTempoCalendar(calVencCont);
				GregorianCalendar calAtual = new GregorianCalendar();
				MetodosDiversos.zerarTempoCalendar(calAtual);
				if (calVencCont.compareTo(calAtual) < 0)
				{
					SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
					frase = "Data de vencimento do limite de crédito do cliente venceu em " + sdf.format(vencimento);
					passou = false;
				}
			}
				
	
			// Se a data está correta.
			if (frase == null) 
			{
				// This block runs only when the limit has not expired. An expired limit returns
				// valorOperacao as zero.
				Decimal valorTitulosAReceber = da02Dao.findValorDocumentosReceberByEntidade(idEntidade);
				Decimal valorDocumentosEmitidos = ea01Dao.findValorTotalDocumentosEmitidosByEntidade(idEntidade, cAreceberEmpresa.intValue());
				Decimal valorTesourariaAReceber = new Decimal(0);
				if(considerarCtaReceberTesouraria.intValue()==1)
				{
					// Unreconciled treasury receivables count only when LIMCREDTESOURARIA is 1.
					valorTesourariaAReceber = da112Dao.findSomaTesReceberByEntidadeAndNaoConciliados(idEntidade);
				}
				// Deliveries already made on partially served approved orders are subtracted so
				// they are not counted twice, once as an order and once as an issued document.
				Decimal valorPedidosAprovados = ea01Dao.findValorTotalPedidosAprovadosByEntidade(idEntidade, cAreceberEmpresa.intValue()) .subtract(ea018Dao.findValorTotalEntregasPedidosParcialmenteAtendidosAprovadosByEntidade(idEntidade, cAreceberEmpresa.intValue()));
				
				// Totaliza o valor a receber e verifica se o total é maior que o limite de crédito.
				Decimal valorTotalAReceber = valorDocumento.sum(valorTitulosAReceber).sum(valorDocumentosEmitidos).sum(valorTesourariaAReceber).sum(valorPedidosAprovados);			
				
				// Recupera o percentual de margem permitida para execesso
				Decimal margem = usuario.getParametroDecimal("TAXALIMCRED");
				if(margem == null)
				{
					throw new ValidacaoCadastroException("Parâmetro de Usuário TAXALIMCRED não encontrado.");
				}
				// Recupera o valor de margem permitida para execesso
				Decimal valor = usuario.getParametroDecimal("VALORLIMCRED");
				if(valor == null)
				{
					throw new ValidacaoCadastroException("Parâmetro de Usuário VALORLIMCRED não encontrado.");
				}
				// Calcula o limite de crédito total
				Decimal totalLimite = limite.sum(limite.multiply(margem).divide(new Decimal(100), Scale.ROUND_2).sum(valor));
				// Calcula o excesso.
				Decimal valorExcesso = totalLimite.subtract(valorTotalAReceber);
				// The operation value returned is the whole amount receivable, not just this
				// document.
				valorOperacao = valorTotalAReceber;
		
				// Se houve execesso.
				if (valorExcesso.compareTo(0.0) < 0)
				{
					// Informa que não passou nas regras validadas.
					passou = false;
					// Adiciona a mensagem de erro            
					frase = "Valor a receber excedeu o limite de crédito:" +
					        "\n(+) Títulos a receber....: " + formatar.format(valorTitulosAReceber) +
					        (considerarCtaReceberTesouraria.intValue()==1?"\n(+) Tesouraria a receber.: " + formatar.format(valorTesourariaAReceber):"")+
					        "\n(+) Documentos emitidos..: " + formatar.format(valorDocumentosEmitidos) +
							"\n(+) Pedidos aprovados....: " + formatar.format(valorPedidosAprovados) +
							"\n(+) Valor desta operação.: " + formatar.format(valorDocumento) +
							"\n(=) Total a receber......: " + formatar.format(valorTotalAReceber) +
							"\n(-) Limite de Crédito....: " + formatar.format(totalLimite) +
							"\n(=) Excesso a Receber....: " + formatar.format(valorExcesso.absolute());
				}
			}
		}

		// The result always has exactly one row. frase is null when the check was approved.
		retorno.addRow(passou, frase, valorOperacao);
		return retorno;
	}	
	
	/** 
	 * Descrição:   Fica responsável por gravar os dados referentes ao limite de crédito.
	 */
	public void gravarDadosLimiteCredito(Ab80 entidade, Decimal limiteCredito, Date dataVencimento, Date dataCalculo, String observacao) throws ThreadCanceladaException, Exception
	{
		// Declaração de variáveis
  		Transaction tx = null;
		
		try 
		{
			// Abre uma transação
			tx = super.openTransaction();
			// The null check runs inside the transaction, so a missing entity still goes through
			// rollback and closing the session.
			tx.beginTransaction();
			
			// Validações.
			if (entidade == null) throw new ValidacaoException("Entidade não encontrada");
			
			// Atribuição de valores.
			entidade.setAb80clcvalor(limiteCredito); 
			// The calculation date, due date and note are overwritten together with the value,
			// nulls included.
			entidade.setAb80clcdata(dataCalculo);
			entidade.setAb80clcvcto(dataVencimento);
			entidade.setAb80clcobs(observacao);			

			// Atualiza a tabela
			ab80Dao.saveOrUpdate(entidade);

			// Salva as alterações e fecha a transação
			tx.commit();
		}
		catch (Exception e) 
		{
			RootDAO.rollback(tx);
		    throw e;	
		}
		finally
		{
			RootDAO.closeSession(tx);
		}
	}

	/**
	 * Descrição:   Validação do limite de crédito, verifica se usuário pode gravar o dado especificado .
	 */
	public void validarLimiteCredito(Ab80 entidade, boolean isInsert, Decimal limiteCredito, Date dataCalculo) throws ValidacaoCadastroException
	{

		// Buscar valor máximo permitido para o usuário
		Decimal valorMaximoPermitido = super.getVariaveisDoSistema().getUsuarioLogado().getParametroDecimal("MAXLIMCRED");

		// With a null entity there is no stored value to compare, so only the insert branch can
		// reject.
		Ab80 entidadeAtual = (entidade==null? null : ab80Dao.get(entidade.getAb80id()));
		
		// The check applies only when dataCalculo is set and the user's maximum is zero or more; a
		// negative maximum disables it. A value above the maximum is rejected on insert. On an
		// edit it is rejected only if it differs from the stored value, so an unchanged value
		// above the maximum still saves.
		if(dataCalculo!=null&&valorMaximoPermitido.compareTo(0.0)>=0&&((limiteCredito.compareTo(valorMaximoPermitido)>0&&isInsert)||(entidadeAtual!=null&&entidadeAtual.getAb80clcvalor().compareTo(limiteCredito)!=0&&limiteCredito.compareTo(valorMaximoPermitido)>0)))
			throw new ValidacaoCadastroException("O seu valor máximo permitido para o limite de crédito é de R$ "+
					valorMaximoPermitido+". Altere o limite ou "+
					"\ninforme a outro usuário autorizado a cadastrar um valor maior, para efetuar essa alteração.",
					"Ab80clcvalor");
	}
}
