package sam.vo.sce.base;
import sam.types.EntidadeMultitec;

public abstract class Bc04Base extends EntidadeMultitec
{
   //inicio do manual type field
   protected Integer   bc04vlr86cd;
   protected Integer   bc04vlr87pi;
   protected Integer   bc04vlr87tam;
   protected Integer   bc04vlr87cd;
   protected Integer   bc04vlr88pi;
   protected Integer   bc04vlr88tam;
   protected Integer   bc04vlr88cd;
   protected Integer   bc04vlr89pi;
   protected Integer   bc04vlr89tam;
   protected Integer   bc04vlr89cd;
   protected Integer   bc04vlr90pi;
   protected Integer   bc04vlr90tam;
   protected Integer   bc04vlr90cd;
   protected Integer   bc04vlr91pi;
   protected Integer   bc04vlr91tam;
   protected Integer   bc04vlr91cd;
   protected Integer   bc04vlr92pi;
   protected Integer   bc04vlr92tam;
   protected Integer   bc04vlr92cd;
   protected Integer   bc04vlr93pi;
   protected Integer   bc04vlr93tam;
   protected Integer   bc04vlr93cd;
   protected Integer   bc04vlr94pi;
   protected Integer   bc04vlr94tam;
   protected Integer   bc04vlr94cd;
   protected Integer   bc04vlr95pi;
   protected Integer   bc04vlr95tam;
   protected Integer   bc04vlr95cd;
   protected Integer   bc04vlr96pi;
   protected Integer   bc04vlr96tam;
   protected Integer   bc04vlr96cd;
   protected Integer   bc04vlr97pi;
   protected Integer   bc04vlr97tam;
   protected Integer   bc04vlr97cd;
   protected Integer   bc04vlr98pi;
   protected Integer   bc04vlr98tam;
   protected Integer   bc04vlr98cd;
   protected Integer   bc04vlr99pi;
   protected Integer   bc04vlr99tam;
   protected Integer   bc04vlr99cd;
   protected Integer   bc04vlr100pi;
   protected Integer   bc04vlr100tam;
   protected Integer   bc04vlr100cd;
   protected Integer   bc04vlr101pi;
   //final do manual type field
   
  //inicio do manual getter/setter
   public Integer getBc04vlr86cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr86cd;
   }
      
   public void setBc04vlr86cd(final Integer bc04vlr86cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr86cd, bc04vlr86cd))
         informeAlteracao(322);
      this.bc04vlr86cd = bc04vlr86cd;
   }
      
   public Integer getBc04vlr87pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr87pi;
   }
      
   public void setBc04vlr87pi(final Integer bc04vlr87pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr87pi, bc04vlr87pi))
         informeAlteracao(323);
      this.bc04vlr87pi = bc04vlr87pi;
   }
      
   public Integer getBc04vlr87tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr87tam;
   }
      
   public void setBc04vlr87tam(final Integer bc04vlr87tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr87tam, bc04vlr87tam))
         informeAlteracao(324);
      this.bc04vlr87tam = bc04vlr87tam;
   }
      
   public Integer getBc04vlr87cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr87cd;
   }
      
   public void setBc04vlr87cd(final Integer bc04vlr87cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr87cd, bc04vlr87cd))
         informeAlteracao(325);
      this.bc04vlr87cd = bc04vlr87cd;
   }
      
   public Integer getBc04vlr88pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr88pi;
   }
      
   public void setBc04vlr88pi(final Integer bc04vlr88pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr88pi, bc04vlr88pi))
         informeAlteracao(326);
      this.bc04vlr88pi = bc04vlr88pi;
   }
      
   public Integer getBc04vlr88tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr88tam;
   }
      
   public void setBc04vlr88tam(final Integer bc04vlr88tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr88tam, bc04vlr88tam))
         informeAlteracao(327);
      this.bc04vlr88tam = bc04vlr88tam;
   }
      
   public Integer getBc04vlr88cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr88cd;
   }
      
   public void setBc04vlr88cd(final Integer bc04vlr88cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr88cd, bc04vlr88cd))
         informeAlteracao(328);
      this.bc04vlr88cd = bc04vlr88cd;
   }
      
   public Integer getBc04vlr89pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr89pi;
   }
      
   public void setBc04vlr89pi(final Integer bc04vlr89pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr89pi, bc04vlr89pi))
         informeAlteracao(329);
      this.bc04vlr89pi = bc04vlr89pi;
   }
      
   public Integer getBc04vlr89tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr89tam;
   }
      
   public void setBc04vlr89tam(final Integer bc04vlr89tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr89tam, bc04vlr89tam))
         informeAlteracao(330);
      this.bc04vlr89tam = bc04vlr89tam;
   }
      
   public Integer getBc04vlr89cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr89cd;
   }
      
   public void setBc04vlr89cd(final Integer bc04vlr89cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr89cd, bc04vlr89cd))
         informeAlteracao(331);
      this.bc04vlr89cd = bc04vlr89cd;
   }
      
   public Integer getBc04vlr90pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr90pi;
   }
      
   public void setBc04vlr90pi(final Integer bc04vlr90pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr90pi, bc04vlr90pi))
         informeAlteracao(332);
      this.bc04vlr90pi = bc04vlr90pi;
   }
      
   public Integer getBc04vlr90tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr90tam;
   }
      
   public void setBc04vlr90tam(final Integer bc04vlr90tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr90tam, bc04vlr90tam))
         informeAlteracao(333);
      this.bc04vlr90tam = bc04vlr90tam;
   }
      
   public Integer getBc04vlr90cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr90cd;
   }
      
   public void setBc04vlr90cd(final Integer bc04vlr90cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr90cd, bc04vlr90cd))
         informeAlteracao(334);
      this.bc04vlr90cd = bc04vlr90cd;
   }
      
   public Integer getBc04vlr91pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr91pi;
   }
      
   public void setBc04vlr91pi(final Integer bc04vlr91pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr91pi, bc04vlr91pi))
         informeAlteracao(335);
      this.bc04vlr91pi = bc04vlr91pi;
   }
      
   public Integer getBc04vlr91tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr91tam;
   }
      
   public void setBc04vlr91tam(final Integer bc04vlr91tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr91tam, bc04vlr91tam))
         informeAlteracao(336);
      this.bc04vlr91tam = bc04vlr91tam;
   }
      
   public Integer getBc04vlr91cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr91cd;
   }
      
   public void setBc04vlr91cd(final Integer bc04vlr91cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr91cd, bc04vlr91cd))
         informeAlteracao(337);
      this.bc04vlr91cd = bc04vlr91cd;
   }
      
   public Integer getBc04vlr92pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr92pi;
   }
      
   public void setBc04vlr92pi(final Integer bc04vlr92pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr92pi, bc04vlr92pi))
         informeAlteracao(338);
      this.bc04vlr92pi = bc04vlr92pi;
   }
      
   public Integer getBc04vlr92tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr92tam;
   }
      
   public void setBc04vlr92tam(final Integer bc04vlr92tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr92tam, bc04vlr92tam))
         informeAlteracao(339);
      this.bc04vlr92tam = bc04vlr92tam;
   }
      
   public Integer getBc04vlr92cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr92cd;
   }
      
   public void setBc04vlr92cd(final Integer bc04vlr92cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr92cd, bc04vlr92cd))
         informeAlteracao(340);
      this.bc04vlr92cd = bc04vlr92cd;
   }
      
   public Integer getBc04vlr93pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr93pi;
   }
      
   public void setBc04vlr93pi(final Integer bc04vlr93pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr93pi, bc04vlr93pi))
         informeAlteracao(341);
      this.bc04vlr93pi = bc04vlr93pi;
   }
      
   public Integer getBc04vlr93tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr93tam;
   }
      
   public void setBc04vlr93tam(final Integer bc04vlr93tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr93tam, bc04vlr93tam))
         informeAlteracao(342);
      this.bc04vlr93tam = bc04vlr93tam;
   }
      
   public Integer getBc04vlr93cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr93cd;
   }
      
   public void setBc04vlr93cd(final Integer bc04vlr93cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr93cd, bc04vlr93cd))
         informeAlteracao(343);
      this.bc04vlr93cd = bc04vlr93cd;
   }
      
   public Integer getBc04vlr94pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr94pi;
   }
      
   public void setBc04vlr94pi(final Integer bc04vlr94pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr94pi, bc04vlr94pi))
         informeAlteracao(344);
      this.bc04vlr94pi = bc04vlr94pi;
   }
      
   public Integer getBc04vlr94tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr94tam;
   }
      
   public void setBc04vlr94tam(final Integer bc04vlr94tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr94tam, bc04vlr94tam))
         informeAlteracao(345);
      this.bc04vlr94tam = bc04vlr94tam;
   }
      
   public Integer getBc04vlr94cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr94cd;
   }
      
   public void setBc04vlr94cd(final Integer bc04vlr94cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr94cd, bc04vlr94cd))
         informeAlteracao(346);
      this.bc04vlr94cd = bc04vlr94cd;
   }
      
   public Integer getBc04vlr95pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr95pi;
   }
      
   public void setBc04vlr95pi(final Integer bc04vlr95pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr95pi, bc04vlr95pi))
         informeAlteracao(347);
      this.bc04vlr95pi = bc04vlr95pi;
   }
      
   public Integer getBc04vlr95tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr95tam;
   }
      
   public void setBc04vlr95tam(final Integer bc04vlr95tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr95tam, bc04vlr95tam))
         informeAlteracao(348);
      this.bc04vlr95tam = bc04vlr95tam;
   }
      
   public Integer getBc04vlr95cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr95cd;
   }
      
   public void setBc04vlr95cd(final Integer bc04vlr95cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr95cd, bc04vlr95cd))
         informeAlteracao(349);
      this.bc04vlr95cd = bc04vlr95cd;
   }
      
   public Integer getBc04vlr96pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr96pi;
   }
      
   public void setBc04vlr96pi(final Integer bc04vlr96pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr96pi, bc04vlr96pi))
         informeAlteracao(350);
      this.bc04vlr96pi = bc04vlr96pi;
   }
      
   public Integer getBc04vlr96tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr96tam;
   }
      
   public void setBc04vlr96tam(final Integer bc04vlr96tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr96tam, bc04vlr96tam))
         informeAlteracao(351);
      this.bc04vlr96tam = bc04vlr96tam;
   }
      
   public Integer getBc04vlr96cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr96cd;
   }
      
   public void setBc04vlr96cd(final Integer bc04vlr96cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr96cd, bc04vlr96cd))
         informeAlteracao(352);
      this.bc04vlr96cd = bc04vlr96cd;
   }
      
   public Integer getBc04vlr97pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr97pi;
   }
      
   public void setBc04vlr97pi(final Integer bc04vlr97pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr97pi, bc04vlr97pi))
         informeAlteracao(353);
      this.bc04vlr97pi = bc04vlr97pi;
   }
      
   public Integer getBc04vlr97tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr97tam;
   }
      
   public void setBc04vlr97tam(final Integer bc04vlr97tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr97tam, bc04vlr97tam))
         informeAlteracao(354);
      this.bc04vlr97tam = bc04vlr97tam;
   }
      
   public Integer getBc04vlr97cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr97cd;
   }
      
   public void setBc04vlr97cd(final Integer bc04vlr97cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr97cd, bc04vlr97cd))
         informeAlteracao(355);
      this.bc04vlr97cd = bc04vlr97cd;
   }
      
   public Integer getBc04vlr98pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr98pi;
   }
      
   public void setBc04vlr98pi(final Integer bc04vlr98pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr98pi, bc04vlr98pi))
         informeAlteracao(356);
      this.bc04vlr98pi = bc04vlr98pi;
   }
      
   public Integer getBc04vlr98tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr98tam;
   }
      
   public void setBc04vlr98tam(final Integer bc04vlr98tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr98tam, bc04vlr98tam))
         informeAlteracao(357);
      this.bc04vlr98tam = bc04vlr98tam;
   }
      
   public Integer getBc04vlr98cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr98cd;
   }
      
   public void setBc04vlr98cd(final Integer bc04vlr98cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr98cd, bc04vlr98cd))
         informeAlteracao(358);
      this.bc04vlr98cd = bc04vlr98cd;
   }
      
   public Integer getBc04vlr99pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr99pi;
   }
      
   public void setBc04vlr99pi(final Integer bc04vlr99pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr99pi, bc04vlr99pi))
         informeAlteracao(359);
      this.bc04vlr99pi = bc04vlr99pi;
   }
      
   public Integer getBc04vlr99tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr99tam;
   }
      
   public void setBc04vlr99tam(final Integer bc04vlr99tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr99tam, bc04vlr99tam))
         informeAlteracao(360);
      this.bc04vlr99tam = bc04vlr99tam;
   }
      
   public Integer getBc04vlr99cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr99cd;
   }
      
   public void setBc04vlr99cd(final Integer bc04vlr99cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr99cd, bc04vlr99cd))
         informeAlteracao(361);
      this.bc04vlr99cd = bc04vlr99cd;
   }
      
   public Integer getBc04vlr100pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr100pi;
   }
      
   public void setBc04vlr100pi(final Integer bc04vlr100pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr100pi, bc04vlr100pi))
         informeAlteracao(362);
      this.bc04vlr100pi = bc04vlr100pi;
   }
      
   public Integer getBc04vlr100tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr100tam;
   }
      
   public void setBc04vlr100tam(final Integer bc04vlr100tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr100tam, bc04vlr100tam))
         informeAlteracao(363);
      this.bc04vlr100tam = bc04vlr100tam;
   }
      
   public Integer getBc04vlr100cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr100cd;
   }
      
   public void setBc04vlr100cd(final Integer bc04vlr100cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr100cd, bc04vlr100cd))
         informeAlteracao(364);
      this.bc04vlr100cd = bc04vlr100cd;
   }
      
   public Integer getBc04vlr101pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr101pi;
   }
      
   public void setBc04vlr101pi(final Integer bc04vlr101pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr101pi, bc04vlr101pi))
         informeAlteracao(365);
      this.bc04vlr101pi = bc04vlr101pi;
   }
      
   //final do manual getter/setter
   
}
