/*
 * Reworks DSR events on Fc10 records for a list of periods in one transaction. For each period it
 * loads the matching records and validates them all. It then sums, per worker, the folha hours
 * booked under the event codes of parameter EVENTOSDESCDSR. For workers whose sum exceeds their
 * Ab89 limfaltas, hours move between com slots, and then either the codigoDSR events are removed
 * or a replacement event is written, depending on worker type. obterValidarEventosDescDSR reads
 * and checks the codes before any period is processed.
 */
package sam.business.sca;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab93DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.StringToken;
import cadastro.Ab93;
import sam.vo.sca.Fc10;

public class SCA0504BO extends ProcessoMultitec {

    private Fc10DAO   fc10dao   = RootDAO.factory.getFc10DAO();

    /**
     * colPer holds start and end dates in pairs that are read two at a time, so its size must be
     * even. indiceCom is the source com slot and indiceComDestino the target. posicaoEventoTipo0
     * and posicaoEventoTipo1 are the event slot indexes used for type 0 and type 1 workers.
     */
    public void cancelarDSR(ParametrosWhere paramCC, ParametrosWhere paramHor, ParametrosWhere paramData, List<Date> colPer, List<Integer> tipoTrab,
	    boolean cancelarDSRTipo0, boolean cancelarDSRTipo1, Ab93 eventoTipo0, Ab93 eventoTipo1, int posicaoEventoTipo0,
	    int posicaoEventoTipo1, Date dataInicialEdicao, String codigoDSR, Decimal indiceCom, Decimal indiceComDestino)
		throws ThreadCanceladaException, Exception, ValidacaoException
    {
	Transaction trans = null;

	try
	{
	    this.setMensagem("Cancelando DSR ...");

	    trans = this.openTransaction();
	    trans.beginTransaction();

		// obtem e valida código dos eventos para desconto do DSR
		List<String> codDescDSR = this.obterValidarEventosDescDSR();

	    // para cada período
	    for (int i = 0; i < colPer.size(); i += 2)
	    {
		if (this.isCancelado())
		{
		    throw new ThreadCanceladaException();
		}

		Date dataInicial = colPer.get(i);
		Date dataFinal = colPer.get(i + 1);

		// paramCC, paramHor and paramData go straight to the DAO query together with the period
		// and tipoTrab.
		List<Fc10> colPonto = this.fc10dao.findFc10sByCCAndHorarioAndDataAndTipo(paramCC, paramHor, paramData,
			dataInicial, dataFinal, tipoTrab);

		// Totals are keyed by worker code and restart for each period.
		Map<String, Integer> mapHoras = new HashMap<String, Integer>();

		// primeiro verifica se todos os pontos estão consistidos e se a data do ponto é menor ou igual a data inicial de edição
		for (Fc10 fc10 : colPonto)
		{
		    if (this.isCancelado())
		    {
			throw new ThreadCanceladaException();
		    }

		    // Validation covers every record before any change, so one bad record aborts the run
		    // and rolls back earlier periods too.
		    if (fc10.getFc10cons().intValue() == 1)
			throw new ValidacaoCadastroException("Existem pontos inconsistentes no período em processo.");

		    if (fc10.getFc10data().compareTo(dataInicialEdicao) <= 0)
			throw new ValidacaoCadastroException("Existem pontos no período com data bloqueada para edição.");

		    if (fc10.getAb83().getAb83sca().intValue() == 0)
		    {
			throw new ValidacaoCadastroException("O trabalhador " + fc10.getAb83().getAb83codigo() +
				" não está vinculado ao SCA.");
		    }

		    if (fc10.getAb83().getAb89() == null)
		    {
			throw new ValidacaoCadastroException("Tabela de horário não cadastrada para o trabalhador " + fc10.getAb83().getAb83codigo() + ".");
		    }

		    // soma as horas lançadas na folha com os eventos de desconto do DSR
		    int qtdHoras = 0;
		    // Each of the 20 event slots whose code is in the list adds its folha hours. Example:
		    // with codes 01 and 02, slot 3 holding 01 with 8 hours and slot 7 holding 02 with 4
		    // give 12.
		    for (int j = 0; j < 20; j++)
		    {
			for (String codigo : codDescDSR)
			{
			    if (fc10.getEvento(j) != null && fc10.getEvento(j).getAb93codigo().equals(codigo))
				qtdHoras += fc10.getHorasFolha(j).intValue();
			}
		    }

		    // armazena a qtd horas do trabalhador
		    Integer qtdHorasTotal = mapHoras.get(fc10.getAb83().getAb83codigo()) == null ? 0 : mapHoras.get(fc10.getAb83().getAb83codigo());
		    mapHoras.put(fc10.getAb83().getAb83codigo(), qtdHorasTotal + qtdHoras);
		}

		for (Fc10 fc10 : colPonto)
		{
		    if (this.isCancelado())
		    {
			throw new ThreadCanceladaException();
		    }

		    // pega quantidade de faltas permitidas
		    int qtdFaltas = fc10.getAb83().getAb89().getAb89limfaltas();

		    // The first pass put every worker of this period into the map, so this lookup always
		    // finds a value. A sum equal to the limit is not over it: a limit of 8 and a total of
		    // 8 leave the record unchanged apart from the save.
		    if (mapHoras.get(fc10.getAb83().getAb83codigo()) > qtdFaltas)
		    {
			// pega o tipo de trabalhador
			int tipoTrabalhador = fc10.getAb83().getAb83saltipo();

			int qtdHoras = 0;
			// The source slot is emptied and its value kept. An index outside 0 to 4 moves nothing
			// and leaves qtdHoras at 0.
			if (indiceCom.intValue() == 0)
			{
			    qtdHoras = fc10.getFc10com0();
			    fc10.setFc10com0(0);
			}
			else if (indiceCom.intValue() == 1)
			{
			    qtdHoras = fc10.getFc10com1();
			    fc10.setFc10com1(0);
			}
			else if (indiceCom.intValue() == 2)
			{
			    qtdHoras = fc10.getFc10com2();
			    fc10.setFc10com2(0);
			}
			else if (indiceCom.intValue() == 3)
			{
			    qtdHoras = fc10.getFc10com3();
			    fc10.setFc10com3(0);
			}
			else if (indiceCom.intValue() == 4)
			{
			    qtdHoras = fc10.getFc10com4();
			    fc10.setFc10com4(0);
			}

			// armazena as horas no índice de destino
			if (qtdHoras > 0)
			{
			    // The destination is overwritten, not added to. When source and destination are
			    // the same slot, the value ends where it started.
			    if (indiceComDestino.intValue() == 0)
			    {
				fc10.setFc10com0(qtdHoras);
			    }
			    else if (indiceComDestino.intValue() == 1)
			    {
				fc10.setFc10com1(qtdHoras);
			    }
			    else if (indiceComDestino.intValue() == 2)
			    {
				fc10.setFc10com2(qtdHoras);
			    }
			    else if (indiceComDestino.intValue() == 3)
			    {
				fc10.setFc10com3(qtdHoras);
			    }
			    else if (indiceComDestino.intValue() == 4)
			    {
				fc10.setFc10com4(qtdHoras);
			    }
			}

			// Types 0 and 1 each have a flag. When the flag is set, every slot holding codigoDSR
			// is cleared. When it is unset and hours were moved, the type's event and the moved
			// hours go into the type's slot. Other types get neither.
			if ((tipoTrabalhador == 0 && cancelarDSRTipo0) || (tipoTrabalhador == 1 && cancelarDSRTipo1))
			{
			    for (int k = 0; k < 20; k++)
			    {
				if (fc10.getEvento(k) != null && fc10.getEvento(k).getAb93codigo().equals(codigoDSR))
				{
				    fc10.setEvento(k, null);
				    fc10.setHorasFolha(k, 0);
				}
			    }
			}
			else if (((tipoTrabalhador == 0 && !cancelarDSRTipo0) || (tipoTrabalhador == 1 && !cancelarDSRTipo1))
				&& qtdHoras > 0)
			{
			    int posicao = tipoTrabalhador == 0
				    ? posicaoEventoTipo0
				    : posicaoEventoTipo1;

			    fc10.setEvento(posicao,
				    tipoTrabalhador == 0
				    ? eventoTipo0
				    : eventoTipo1);
			    fc10.setHorasFolha(posicao, qtdHoras);
			}
		    }

		    // Every record in the period is saved, whether changed or not.
		    this.fc10dao.saveOrUpdate(fc10);
		}
	    }


	    RootDAO.commit(trans);
	} catch (Exception e)
	{
	    RootDAO.rollback(trans);

	    throw e;
	}
	finally
	{
	    RootDAO.closeSession(trans);
	}
    }

	/**
	 * Reads parameter EVENTOSDESCDSR of SCA, splits it on commas, trims each code and requires an
	 * Ab93 for it. A missing parameter, an unknown code or no codes at all raise
	 * ValidacaoException unchanged. Any other exception is wrapped with a generic message.
	 */
	public List<String> obterValidarEventosDescDSR() throws Exception, ValidacaoException
	{
		try
		{
			// obtem os eventos de desconto de DSR
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab93DAO ab93DAO = RootDAO.factory.getAb93DAO();

			String codigos = ab01DAO.findOneStringByCcp("EVENTOSDESCDSR", "SCA");
			if (codigos == null)
				throw new ValidacaoException("Parâmetro EVENTOSDESCDSR - SCA não encontrado.");

			List<String> codigosEventos = null;
			List<String> colCodigos = new StringToken(codigos, ",").getTexts();
			if (colCodigos != null && colCodigos.size() > 0)
			{
				for (String codigo : colCodigos)
				{
					if (ab93DAO.findByUniqueKey(codigo.trim()) == null)
						throw new ValidacaoException("Código " + codigo.trim() + " definido no Parâmetro EVENTOSDESCDSR - SCA não foi encontrado.");

					if (codigosEventos == null)
						codigosEventos = new ArrayList<String>();
					codigosEventos.add(codigo.trim());
				}
			}

			if (codigosEventos == null)
				throw new ValidacaoException("Não foram encontrados códigos de eventos no parâmetro EVENTOSDESCDSR - SCA.");

			return codigosEventos;
		} catch (ValidacaoException ve)
		{
			throw ve;
		} catch (Exception e)
		{
			throw new Exception("Erro ao obter/validar lista de códigos de eventos para desconto do DSR.", e);
		}
	}
}
