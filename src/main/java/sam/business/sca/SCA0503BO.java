/*
 * Saves an Fc10 record in one transaction. Fc101 children flagged with fc101pa 1 are deleted from
 * the database, then the record is totalized through the SCABO in mode 3 and saved. A
 * unique-constraint failure becomes a validation error about marks sharing a base hour.
 */
package sam.business.sca;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc101DAO;
import sam.dao.sca.Fc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.UniqueConstraintException;
import sam.vo.sca.Fc10;
import sam.vo.sca.Fc101;

public class SCA0503BO extends ProcessoMultitec {

    private Fc10DAO   fc10dao   = RootDAO.factory.getFc10DAO();
    private Fc101DAO  fc101dao  = RootDAO.factory.getFc101DAO();

    public void gravarPontoConsistido(Fc10 fc10, Decimal indiceCom, boolean limiteDiario)
	    throws ThreadCanceladaException, Exception, ValidacaoException
    {
	Transaction trans = null;

	try
	{
	    if (fc10 == null)
	    {
		throw new ValidacaoException("Necessário informar o ponto.");
	    }

	    trans = this.openTransaction();
	    trans.beginTransaction();

	    this.setMensagem("Consistindo ponto.");

	    // exclui do banco as marcações com fc101pa igual a 1
	    for (Fc101 fc101 : fc10.getFc101s())
	    {
		if (fc101.getFc101pa().intValue() == 1)
		{
		    Fc101 fc101delete = this.fc101dao.findByUniqueKey(fc101.getFc10().getFc10id(), fc101
			    .getFc101base());
		    if (fc101delete != null)
		    {
			this.fc101dao.delete(fc101delete);
		    }
		}
	    }

	    // The return value is not kept, so the object saved next is the fc10 that was passed in.
	    factory.getSCABO().totalizarHorasBase(fc10, indiceCom,
			    3, limiteDiario);
	    this.fc10dao.saveOrUpdate(fc10);

	    RootDAO.commit(trans);

	} catch (UniqueConstraintException e)
	{
	    RootDAO.rollback(trans);

	    throw new ValidacaoException("Não é possível trocar e/ou inverter marcações com a mesma hora base.");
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
}
