/*
 * Creates daily Fc10 records for workers over a date range, but only for days that have none yet.
 * criarPontosNaoMarcados walks each day and each worker inside one transaction and fetches that
 * day's Fc01 entries. With no entries it builds a record through criarPontoFalta and may run its
 * Ab041 formula. Otherwise it builds a record per entry through criarPontoOcorrencia and totalizes
 * it through the SCABO. Both builders start from comporFc10ValoresZerados and read the day's Ab891
 * entry, and comporFc101 supplies the Fc101 children; any exception rolls back every day written
 * so far.
 */
package sam.business.sca;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.business.kernel.FormulaBO;
import sam.dao.cgs.Ab891DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc01DAO;
import sam.dao.sca.Fc101DAO;
import sam.dao.sca.Fc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab041;
import cadastro.Ab83;
import cadastro.Ab891;
import sam.vo.sca.Fc01;
import sam.vo.sca.Fc10;
import sam.vo.sca.Fc101;

public class SCA0502BO extends ProcessoMultitec {

    /**
     * Each DAO handle is taken from RootDAO.factory once per instance and is used by every method
     * below.
     */
    private Fc10DAO   fc10dao   = RootDAO.factory.getFc10DAO();
    private Fc01DAO   fc01dao   = RootDAO.factory.getFc01DAO();
    private Ab891DAO ab891dao = RootDAO.factory.getAb891DAO();
    private Fc101DAO  fc101dao  = RootDAO.factory.getFc101DAO();

    /**
     * Both dates are inclusive. indiceCom is passed to totalizarHorasBase for records built from
     * Fc01 entries, while indiceComFalta picks the single com slot copied into records built
     * without entries. A null or empty worker list is rejected before any transaction opens.
     */
    public void criarPontosNaoMarcados(List<Ab83> colTrab, Date dataInicial, Date dataFinal,
	    Decimal indiceCom, Decimal indiceComFalta) throws ThreadCanceladaException, Exception,
	    ValidacaoException
    {
	Transaction trans = null;

	try
	{
	    if (colTrab == null || colTrab.size() == 0)
	    {
		throw new ValidacaoCadastroException(
			"Nenhum trabalhador selecionado se encontra na situação específicada.");
	    }

	    // Both bounds are truncated to midnight so the day difference counts whole days;
	    // milliseconds are cleared too, so each day matches records stored at midnight.
	    Calendar calDataInicial = new GregorianCalendar();
	    calDataInicial.setTime(dataInicial);
	    calDataInicial.set(Calendar.HOUR_OF_DAY, 0);
	    calDataInicial.set(Calendar.MINUTE, 0);
	    calDataInicial.set(Calendar.SECOND, 0);
	    calDataInicial.set(Calendar.MILLISECOND, 0);

	    Calendar calDataFinal = new GregorianCalendar();
	    calDataFinal.setTime(dataFinal);
	    calDataFinal.set(Calendar.HOUR_OF_DAY, 0);
	    calDataFinal.set(Calendar.MINUTE, 0);
	    calDataFinal.set(Calendar.SECOND, 0);
	    calDataFinal.set(Calendar.MILLISECOND, 0);

	    this.setMensagem("Criando pontos não marcados.");

	    trans = this.openTransaction();
	    trans.beginTransaction();

	    // dateDif in DIAS counts whole days from the current day to the final one, and the loop
	    // runs while that count is zero or more. Example: a start on the 1st and an end on the 3rd
	    // give 2, 1, 0, so there are three passes. An end before the start skips the loop, and the
	    // empty transaction is committed.
	    while (MetodosDiversos.dateDif(calDataInicial, calDataFinal, MetodosDiversos.TipoData.DIAS) >= 0)
	    {
		// Cancellation is polled per day, per worker and per Fc01 entry; the thrown
		// ThreadCanceladaException reaches the catch below, which rolls back all work.
		if (this.isCancelado())
		{
		    throw new ThreadCanceladaException();
		}

		for (Ab83 trabalhador : colTrab)
		{
		    if (this.isCancelado())
		    {
			throw new ThreadCanceladaException();
		    }

		    Date dia = calDataInicial.getTime();
		    // An existing record for this worker and day is left untouched, so only missing days
		    // are filled.
		    Fc10 fc10 = this.fc10dao.findByUniqueKey(trabalhador.getAb83id(), dia);

		    if (fc10 == null)
		    {
			List<Fc01> colFc01 = this.fc01dao
				.findFc01sByDataAndTrabalhador(trabalhador.getAb83id(), dia);
			if (colFc01 == null || colFc01.size() == 0)
			{
			    // && binds tighter than ||. A record is created when the worker has no Ab94 and no
			    // dtres date and was admitted on or before the day, or when the worker has both
			    // Ab94 and dtres with dtres on or after the day. A worker matching neither case
			    // gets no record, and fc10 stays null.
			    if (trabalhador.getAb94() == null && trabalhador.getAb83dtres() == null
				    && trabalhador.getAb83dtadmis().compareTo(dia) <= 0
				    || trabalhador.getAb94() != null && trabalhador.getAb83dtres() != null
					    && trabalhador.getAb83dtres().compareTo(dia) >= 0)
			    {
				fc10 = this.criarPontoFalta(trabalhador, dia, indiceComFalta);
				// The formula chosen in criarPontoFalta, which comes from the worker's Ab89, runs
				// against the new record with the active company before the save.
				if (fc10.getAb041() != null)
				{
				    FormulaBO formulaBO = factory.getFormulaBO();
				    Ab041 formula = fc10.getAb041();
				    formulaBO.executaFormula(formula.getAb04().getAb04tipo(), formula
					    .getAb041nome(), this.getVariaveisDoSistema()
					    .getEmpresaAtiva(), fc10.getAb83(), fc10);
				}
			    }
			}
			else
			{
			    // Each Fc01 entry builds a fresh record into the same variable, and the value left
			    // after the loop is the one saved below.
			    for (Fc01 fc01 : colFc01)
			    {
				if (this.isCancelado())
				{
				    throw new ThreadCanceladaException();
				}

				if (trabalhador.getAb94() == null && trabalhador.getAb83dtres() == null
					&& trabalhador.getAb83dtadmis().compareTo(dia) <= 0
					|| trabalhador.getAb94() != null && trabalhador.getAb83dtres() != null
					&& trabalhador.getAb83dtres().compareTo(dia) >= 0)
				{
				    fc10 = this.criarPontoOcorrencia(trabalhador, fc01, dia);

				    // The record returned by totalizarHorasBase replaces fc10, so the object saved
				    // is the one this call returns.
				    fc10 = factory.getSCABO().totalizarHorasBase(fc10, indiceCom,
					    2, true);
				}
			    }
			}

			// fc10 is still null when no branch built a record, for example for a worker who fails
			// the eligibility test.
			if (fc10 != null)
			    this.fc10dao.saveOrUpdate(fc10);
		    }
		}

		// passa para o próximo dia
		calDataInicial.add(Calendar.DAY_OF_MONTH, 1);
	    }

	    // All days and workers commit together. The finally block also runs when validation failed
	    // before openTransaction, and closeSession then receives a null trans.
	    RootDAO.commit(trans);

	}
	catch (Exception e)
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
     * Builds a record for a day with no Fc01 entry. It uses only the worker's own Ab89 schedule,
     * sets fc10sit to 0, clears Ab95, and takes Ab041 from that Ab89. It throws when the schedule
     * has no entry for the day.
     */
    private Fc10 criarPontoFalta(Ab83 trabalhador, Date dia, Decimal indiceCom)
	    throws ThreadCanceladaException, Exception, ValidacaoException
    {
	Fc10 fc10 = this.comporFc10ValoresZerados();
	fc10.setAb83(trabalhador);
        fc10.setFc10data(dia);
	fc10.setAb89(trabalhador.getAb89());

	// pega o horário padrão do trabalhador para o data do ponto
	Ab891 ab891 = this.ab891dao.findByUniqueKey(trabalhador.getAb89().getAb89id(), dia);
	// A missing schedule entry fails the whole run. The message names the day as dd/MM/yyyy, the
	// Ab89 code and the worker code.
	if (ab891 == null)
	{
	    throw new ValidacaoCadastroException("O dia "
		    + new SimpleDateFormat("dd/MM/yyyy").format(dia)
		    + " não está cadastrado na tabela de horário "
		    + trabalhador.getAb89().getAb89codigo() + " do trabalhador "
		    + trabalhador.getAb83codigo() + ".");
	}
	fc10.setAb19(ab891.getAb19());

	fc10.setAb20(trabalhador.getAb20());

	fc10.setFc10sit(0);

	fc10.setAb95(null);
	fc10.setAb041(trabalhador.getAb89().getAb041() == null ? null : trabalhador.getAb89().getAb041());

	// The schedule's jl value fills both jlch and hf. cons becomes 1 when that value is positive,
	// so 480 gives 1 and 0 gives 0.
	fc10.setFc10jlch(ab891.getAb891jl());
	fc10.setAb88(trabalhador.getAb88() == null ? null : trabalhador.getAb88());

	fc10.setFc10hf(ab891.getAb891jl());
	fc10.setFc10cons(ab891.getAb891jl().intValue() > 0 ? 1 : 0);

	// Only the com slot chosen by indiceCom is copied from Ab891, and the others stay at zero. A
	// null index, or one outside 0 to 4, copies none.
	if (indiceCom != null)
	{
	    if (indiceCom.intValue() == 0)
		fc10.setFc10com0(ab891.getAb891com0());
	    else if (indiceCom.intValue() == 1)
		fc10.setFc10com1(ab891.getAb891com1());
	    else if (indiceCom.intValue() == 2)
		fc10.setFc10com2(ab891.getAb891com2());
	    else if (indiceCom.intValue() == 3)
		fc10.setFc10com3(ab891.getAb891com3());
	    else if (indiceCom.intValue() == 4)
		fc10.setFc10com4(ab891.getAb891com4());
	}

	return fc10;
    }

    /**
     * Builds a record from one Fc01 entry. Each Fc01 value that is set overrides the worker's or
     * the schedule's default. Up to eight Fc101 children are attached for the entry and exit
     * times.
     */
    private Fc10 criarPontoOcorrencia(Ab83 trabalhador, Fc01 fc01, Date dia)
	    throws ThreadCanceladaException, Exception, ValidacaoException
    {
	Fc10 fc10 = this.comporFc10ValoresZerados();

	fc10.setAb83(trabalhador);
        fc10.setFc10data(dia);

        // The same Ab89 choice, the Fc01's own Ab89 when present and otherwise the worker's, also
        // drives the Ab891 lookup and the error message.
        fc10.setAb89(fc01.getAb89() != null ? fc01.getAb89() : trabalhador.getAb89());

	// pega o horário padrão do trabalhador para o data do ponto
	Ab891 ab891 = this.ab891dao.findByUniqueKey(
		fc01.getAb89() != null ? fc01.getAb89().getAb89id() : trabalhador.getAb89().getAb89id(), dia);
	if (ab891 == null)
	{
	    throw new ValidacaoCadastroException("O dia "
		    + new SimpleDateFormat("dd/MM/yyyy").format(dia)
		    + " não está cadastrado na tabela de horário "
		    + (fc01.getAb89() != null ? fc01.getAb89().getAb89codigo() : trabalhador.getAb89().getAb89codigo())
		    + " do trabalhador " + trabalhador.getAb83codigo() + ".");
	}
	fc10.setAb19(fc01.getAb19() != null ? fc01.getAb19() : ab891.getAb19());

	fc10.setAb20(fc01.getAb20() != null ? fc01.getAb20() : trabalhador.getAb20());

	fc10.setFc10sit(fc01.getFc01sit());
	fc10.setAb95(fc01.getAb95() != null ? fc01.getAb95() : null);
	fc10.setAb041(fc01.getAb041() != null ? fc01.getAb041()
		: (trabalhador.getAb89().getAb041() != null ? trabalhador.getAb89().getAb041() : null));

	// Unlike records built without entries, every vp, vn, div and com value is copied from the
	// schedule.
	fc10.setFc10jlch(ab891.getAb891jl());

	fc10.setFc10vp(ab891.getAb891vp());
	fc10.setFc10vn(ab891.getAb891vn());
	fc10.setFc10div0(ab891.getAb891div0());
	fc10.setFc10div1(ab891.getAb891div1());
	fc10.setFc10div2(ab891.getAb891div2());
	fc10.setFc10div3(ab891.getAb891div3());
	fc10.setFc10div4(ab891.getAb891div4());
	fc10.setFc10com0(ab891.getAb891com0());
	fc10.setFc10com1(ab891.getAb891com1());
	fc10.setFc10com2(ab891.getAb891com2());
	fc10.setFc10com3(ab891.getAb891com3());
	fc10.setFc10com4(ab891.getAb891com4());

	fc10.setAb88(fc01.getAb88() != null ? fc01.getAb88() : (trabalhador.getAb88() == null ? null : trabalhador.getAb88()));

	// Four entry/exit pairs can each add a child, with clas 0 for e1 to e4 and clas 1 for s1 to
	// s4. With aplic 0 a child is added when the Fc01 time is set, and with aplic 1 when the
	// schedule time is set. Any other aplic value adds none.
	if (fc01.getFc01aplic().intValue() == 0 && fc01.getFc01e1() != null
		|| fc01.getFc01aplic().intValue() == 1 && ab891.getAb891e1() != null)
	{
	    fc10.addToFc101s(this.comporFc101(fc10.getFc10id(),
		    fc01.getFc01e1(), ab891.getAb891e1(), fc01.getFc01aplic(),
		    0, fc01.getFc01descr()));
	}
	if (fc01.getFc01aplic().intValue() == 0 && fc01.getFc01s1() != null
		|| fc01.getFc01aplic().intValue() == 1 && ab891.getAb891s1() != null)
	{
	    fc10.addToFc101s(this.comporFc101(fc10.getFc10id(),
		    fc01.getFc01s1(), ab891.getAb891s1(), fc01.getFc01aplic(),
		    1, fc01.getFc01descr()));
	}
	if (fc01.getFc01aplic().intValue() == 0 && fc01.getFc01e2() != null
		|| fc01.getFc01aplic().intValue() == 1 && ab891.getAb891e2() != null)
	{
	    fc10.addToFc101s(this.comporFc101(fc10.getFc10id(),
		    fc01.getFc01e2(), ab891.getAb891e2(), fc01.getFc01aplic(),
		    0, fc01.getFc01descr()));
	}
	if (fc01.getFc01aplic().intValue() == 0 && fc01.getFc01s2() != null
		|| fc01.getFc01aplic().intValue() == 1 && ab891.getAb891s2() != null)
	{
	    fc10.addToFc101s(this.comporFc101(fc10.getFc10id(),
		    fc01.getFc01s2(), ab891.getAb891s2(), fc01.getFc01aplic(),
		    1, fc01.getFc01descr()));
	}
	if (fc01.getFc01aplic().intValue() == 0 && fc01.getFc01e3() != null
		|| fc01.getFc01aplic().intValue() == 1 && ab891.getAb891e3() != null)
	{
	    fc10.addToFc101s(this.comporFc101(fc10.getFc10id(),
		    fc01.getFc01e3(), ab891.getAb891e3(), fc01.getFc01aplic(),
		    0, fc01.getFc01descr()));
	}
	if (fc01.getFc01aplic().intValue() == 0 && fc01.getFc01s3() != null
		|| fc01.getFc01aplic().intValue() == 1 && ab891.getAb891s3() != null)
	{
	    fc10.addToFc101s(this.comporFc101(fc10.getFc10id(),
		    fc01.getFc01s3(), ab891.getAb891s3(), fc01.getFc01aplic(),
		    1, fc01.getFc01descr()));
	}
	if (fc01.getFc01aplic().intValue() == 0 && fc01.getFc01e4() != null
		|| fc01.getFc01aplic().intValue() == 1 && ab891.getAb891e4() != null)
	{
	    fc10.addToFc101s(this.comporFc101(fc10.getFc10id(),
		    fc01.getFc01e4(), ab891.getAb891e4(), fc01.getFc01aplic(),
		    0, fc01.getFc01descr()));
	}
	if (fc01.getFc01aplic().intValue() == 0 && fc01.getFc01s4() != null
		|| fc01.getFc01aplic().intValue() == 1 && ab891.getAb891s4() != null)
	{
	    fc10.addToFc101s(this.comporFc101(fc10.getFc10id(),
		    fc01.getFc01s4(), ab891.getAb891s4(), fc01.getFc01aplic(),
		    1, fc01.getFc01descr()));
	}


	return fc10;
    }

    /**
     * Returns a new Fc10 with every hour, div, com and folha field set to zero, so callers only
     * need to set the values they carry. It also fills company, stamp and level from the system
     * variables.
     */
    private Fc10 comporFc10ValoresZerados()
    {
	Fc10 fc10 = new Fc10();

	fc10.setFc10jlch(0);
	fc10.setFc10jb(0);
	fc10.setFc10vp(0);
	fc10.setFc10vn(0);
	fc10.setFc10jl(0);
	fc10.setFc10div0(0);
	fc10.setFc10div1(0);
	fc10.setFc10div2(0);
	fc10.setFc10div3(0);
	fc10.setFc10div4(0);
	fc10.setFc10com0(0);
	fc10.setFc10com1(0);
	fc10.setFc10com2(0);
	fc10.setFc10com3(0);
	fc10.setFc10com4(0);
	fc10.setFc10hd(0);
	fc10.setFc10hn(0);
	fc10.setFc10hed(0);
	fc10.setFc10hen(0);
	fc10.setFc10hec(0);
	fc10.setFc10hfc(0);
	fc10.setFc10folha00(0);
	fc10.setFc10folha01(0);
	fc10.setFc10folha02(0);
	fc10.setFc10folha03(0);
	fc10.setFc10folha04(0);
	fc10.setFc10folha05(0);
	fc10.setFc10folha06(0);
	fc10.setFc10folha07(0);
	fc10.setFc10folha08(0);
	fc10.setFc10folha09(0);
	fc10.setFc10folha10(0);
	fc10.setFc10folha11(0);
	fc10.setFc10folha12(0);
	fc10.setFc10folha13(0);
	fc10.setFc10folha14(0);
	fc10.setFc10folha15(0);
	fc10.setFc10folha16(0);
	fc10.setFc10folha17(0);
	fc10.setFc10folha18(0);
	fc10.setFc10folha19(0);

	fc10.setFc10apont(0);
	fc10.setFc10cons(0);

	fc10.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(
		fc10.getNomeEmpCentralizadora()));
	// fc10du holds the current date as ddMMyyyy, then a semicolon, then the logged user's
	// aa30user.
	fc10.setFc10du(new SimpleDateFormat("ddMMyyyy").format(new Date()) + ";"
		+ this.getVariaveisDoSistema().getUsuarioLogado().getAa30user());
	fc10.setFc10nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

	return fc10;
    }

    /**
     * Reuses the stored Fc101 found by record id and base0 when there is one, and otherwise starts
     * a new one. It then sets base, clas, a zero pa and the Fc01 description.
     */
    private Fc101 comporFc101(Long fc10id, Time base0, Time base1, int aplic, int clas, String just)
    {
	Fc101 fc101 = this.fc101dao.findByUniqueKey(fc10id, base0);

	if (fc101 == null)
	    fc101 = new Fc101();

	// aplic 0 takes base0, the Fc01 time, and any other value takes base1, the schedule time. The
	// lookup above always keys on base0.
	fc101.setFc101base(aplic == 0 ? base0 : base1);
	fc101.setFc101clas(clas);
	fc101.setFc101pa(0);
	fc101.setFc101just(just);

	return fc101;
    }

}
